/*
 * Click handler that launches the intent prepared by dialog f in the package of the selected
 * entry. It then passes the value "always" to the callback stored in f's static field, hands the
 * package name to the dialog's a method and dismisses the dialog.
 */
package com.tencent.smtt.sdk.b.a;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

public class g implements View.OnClickListener
{
    public final f a;

    public g( f dialog )
    {
        a = dialog;
    }

    @Override
    public void onClick(View v)
    {
        e item = f.a( a ).a();

        // With no selection, or no resolved activity info, the dialog stays open and nothing is
        // launched.
        if ( (item == null) || (item.b() == null) )
            return;
        Intent intent = f.b( a );
        Context context = a.getContext();
        if ( context == null )
            return;
        String str = item.b().activityInfo.packageName;
        intent.setPackage( str );
        if ( "com.tencent.mtt".equals(str) )
        {
            intent.putExtra( "ChannelID", context.getApplicationContext().getPackageName() );
            intent.putExtra( "PosID", "4" );
        }
        // grant read permission on the intent's URI
        if ( ( context != null ) && ( context.getApplicationInfo().targetSdkVersion >= 24 ) && ( Build.VERSION.SDK_INT >= 24 ) )
            intent.addFlags( 1 );
        context.startActivity( intent );

        if ( f.a.get() != null )
            f.a.get().onReceiveValue( "always" );
        a.a( str );
        a.dismiss();
    }
}
