// Stand-in for JCFullScreenActivity of jiecaovideoplayer 4.x (fm.jiecao:jiecaovideoplayer): the
// versions Maven Central serves (4.6.5 to 5.7) no longer hold it. A full-screen screen that sets
// up one URL in a player of the given class from the 5.5.4 library; the start button plays it.
package fm.jiecao.jcvideoplayer_lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

public class JCFullScreenActivity extends Activity {
    public static final String EXTRA_URL = "jc_url";
    public static final String EXTRA_PLAYER = "jc_player";
    public static final String EXTRA_TITLES = "jc_titles";

    public JCVideoPlayer player;

    /** Opens the URL full screen in a player of videoPlayerClass; objects[0] is the title. */
    public static void toActivity(Context context, String url, Class<? extends JCVideoPlayerStandard> videoPlayerClass,
                                  Object... objects) {
        Intent intent = new Intent(context, JCFullScreenActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_PLAYER, videoPlayerClass);
        String[] titles = new String[objects == null ? 0 : objects.length];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = String.valueOf(objects[i]);
        }
        intent.putExtra(EXTRA_TITLES, titles);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Class<?> playerClass = (Class<?>) getIntent().getSerializableExtra(EXTRA_PLAYER);
        try {
            player = (JCVideoPlayer) playerClass.getConstructor(Context.class).newInstance(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create the player " + playerClass, e);
        }
        setContentView(player);
        String[] titles = getIntent().getStringArrayExtra(EXTRA_TITLES);
        player.setUp(getIntent().getStringExtra(EXTRA_URL), JCVideoPlayer.SCREEN_WINDOW_FULLSCREEN,
                (Object[]) (titles == null ? new String[0] : titles));
    }

    @Override
    public void onBackPressed() {
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JCVideoPlayer.releaseAllVideos();
    }
}
