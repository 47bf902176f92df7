/*
 * Application subclass that exposes itself, a preferences helper and a handler through static
 * fields, and keeps a time-stamped command log. saveCmd posts text to the handler, which shows it
 * as a short toast, puts the time and text in front of the in-memory log and stores the whole log
 * under key "cmds"; getCmdLogs reads it back. The static methods rely on fields set in onCreate,
 * so they only work after it has run. The base-class hooks return an empty relogin callback,
 * MainActivity as the login screen and a fixed product id.
 */
package com.vellenia.sbs_bms.app;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.vellenia.context.BaseApplication;
import com.vellenia.net.NetInterface;
import com.vellenia.sbs_bms.activity.MainActivity;
import com.vellenia.sbs_bms.utils.SharedPreferenceUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class App extends BaseApplication {
   public static App app;
   private  String oldCmds = "";
   private static SharedPreferenceUtil sharedPreferenceUtil;
   private static Handler handler;
   public  static final int refreshMinlls = 1500;
        @Override
    public void onCreate() {
        super.onCreate();
            app = this;
             sharedPreferenceUtil = new SharedPreferenceUtil(this);
             // Loads the saved log, so new entries go in front of earlier ones instead of
             // replacing them.
             oldCmds = getCmdLogs();
            handler = new Handler(){
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if(msg.what==1){
                        Toast.makeText(getApplicationContext(),msg.obj.toString(),Toast.LENGTH_SHORT).show();
                        // Newest entry first: text "A" at 09:05:01 turns log "X" into "09:05:01
                        // A\nX".
                        oldCmds  = sdf.format(new Date())+"  "+msg.obj.toString()+"\n"+oldCmds;
                         sharedPreferenceUtil.saveData("cmds","cmds",oldCmds );
                    }
                }
            };
    }

    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
    public static void saveCmd(String s){
            saveCmd(s,false);
    }
    public static String getCmdLogs(){
          Object oo = sharedPreferenceUtil.getData("cmds","cmds",SharedPreferenceUtil.STRING);
              if(oo !=null)
                  return oo.toString();
        return "";
    }
    /**
     * Hands the text to the handler, which shows it and puts it first in the log; isClean empties
     * the log first.
     */
    public static void saveCmd(String s,boolean isClean){
            if(isClean){
                app.oldCmds = "";
            }
            handler.obtainMessage(1, s).sendToTarget();
    }

    @Override
    protected NetInterface.IRelogin getRelogin() {
        return new NetInterface.IRelogin() {
            @Override
            public void relgoinBefor() {
            }
        };
    }

    @Override
    protected Class<? extends Activity> getLoginActivity() {
        return MainActivity.class;
    }

    @Override
    protected String getProductId() {
        return "1448182884015017986";
    }
}
