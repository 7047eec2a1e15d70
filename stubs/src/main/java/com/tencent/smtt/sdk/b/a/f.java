// Stand-in for the X5 web SDK's (Tencent TBS; its Maven Central release has no b.a package)
// "open with" chooser dialog: the apps that resolve the intent, one picked, and two buttons,
// "always" (g) and "once" (h). a(pkg) keeps the "always" choice.
package com.tencent.smtt.sdk.b.a;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class f extends Dialog {
    /** The caller's callback; told "always" or "once". */
    public static WeakReference<ValueCallback<String>> a = new WeakReference<>(null);

    public final Intent intent;
    public final Choices choices;
    public final ListView list;
    public final Button alwaysButton;
    public final Button onceButton;

    public f(Context context, Intent intent, ValueCallback<String> callback) {
        super(context);
        this.intent = intent;
        a = new WeakReference<>(callback);
        PackageManager pm = context.getPackageManager();
        List<e> items = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(intent, 0)) {
            items.add(new e(info, info.loadLabel(pm)));
        }
        choices = new Choices(items);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        list = new ListView(context);
        list.setAdapter(choices);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choices.selected = position;
            }
        });
        alwaysButton = new Button(context);
        alwaysButton.setText("Always");
        alwaysButton.setOnClickListener(new g(this));
        onceButton = new Button(context);
        onceButton.setText("Just once");
        onceButton.setOnClickListener(new h(this));
        root.addView(list);
        root.addView(alwaysButton);
        root.addView(onceButton);
        setContentView(root);
    }

    public static Choices a(f dialog) {
        return dialog.choices;
    }

    public static Intent b(f dialog) {
        return dialog.intent;
    }

    /** Keeps pkg as the app that always opens this kind of intent. */
    public void a(String pkg) {
        getContext().getSharedPreferences("tbs_chooser", Context.MODE_PRIVATE).edit()
                .putString(String.valueOf(intent.getType()), pkg).apply();
    }

    public static class Choices extends BaseAdapter {
        public final List<e> items;
        public int selected = -1;

        public Choices(List<e> items) {
            this.items = items;
        }

        /** The picked item, or null. */
        public e a() {
            return selected >= 0 && selected < items.size() ? items.get(selected) : null;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            view.setText(items.get(position).label);
            return view;
        }
    }
}
