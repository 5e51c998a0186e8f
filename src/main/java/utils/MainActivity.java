package utils;

import android.app.Activity;
import android.os.Bundle;

/**
 * The start: loads the game's native library and hands this Activity to the bridge.
 */
public class MainActivity extends Activity {
    static {
        System.loadLibrary("game");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.mContext=this;
    }
}
