/*
 * Holds public static, non-final settings as process-wide state that any code may change.
 * setSwitches joins a fixed set of them into one space-separated string, so the string reflects
 * the values at the moment it is called.
 */
package hfaw.aiwan.config;

// 留存开关

public class GameSwitches {

    public static  int   getxxMode = 1;//计费模式
    public static int   getAutoPopupEnabled = 1;//自动弹出
    public static  int  getConfirmButtonType = 0;//玩家确认
    public static  int  getSecConfirmChargePop = 0;//二次确认弹框
    public static int  getLogoEnabled = 0;//logo
    public static int  getMoreGameEnabled = 0;//游戏推荐增加
    public static  int  getCallDXWithPopupUI = 1;//弹窗指令
    public static  int  getFulScnTouchEnabled = 1;//全屏点击
    public static  int  getdx0_1Enabled = 0;//MG更换0/1
    public static  int  getUIIsblurring = 0;//是否背景模糊


    public static  int  getPopupAD = 0;


    public static  String GAME_ID = "xxx";


    // ui的颜色设置
    public static  long     uiColor          = 0x11888888L;

 //游戏中定点的控制
    public static  int dxControl= 0;

        //暂停付费

    public static int pauseEnabled =  0;
    //留存开关
    public static String gameAllSwitches = "";

    //合并开关
    public static String setSwitches(){
        // Reset first; otherwise repeated calls would append to the previous result.
        gameAllSwitches = "";
        // The order is positional and differs from declaration order, so anything that splits this
        // string must follow this sequence.
        gameAllSwitches += getLogoEnabled + " ";
        gameAllSwitches += getMoreGameEnabled + " ";
        gameAllSwitches += getdx0_1Enabled + " ";
        gameAllSwitches += getAutoPopupEnabled + " ";
        gameAllSwitches += getFulScnTouchEnabled + " ";
        gameAllSwitches += getConfirmButtonType + " ";
        gameAllSwitches += getSecConfirmChargePop + " ";
        gameAllSwitches +=getUIIsblurring + " ";
        gameAllSwitches += getCallDXWithPopupUI + " ";
        gameAllSwitches += getxxMode + " ";
        gameAllSwitches += getPopupAD + " ";
        // uiColor is a long, so it is appended in decimal; 0x11888888 becomes 294160520.
        gameAllSwitches += uiColor + " ";
        gameAllSwitches += dxControl + " ";
        // No trailing space after the last value; with the defaults the result is "0 0 0 1 1 0 0 0
        // 1 1 0 294160520 0 0".
        gameAllSwitches += pauseEnabled;
        return gameAllSwitches;

    }


}
