/*
 * An activity that inflates its layout on creation. When its enabled flag is true, it first prints
 * the greatest common divisor of 15 and 10 twice: once by Euclid's remainder recursion and once by
 * repeated subtraction.
 */
package brideren.script;

import android.app.Activity;
import android.os.Bundle;

import com.led.flashlight.superbright.mutifunction.R;

public class icFittingActivi extends Activity {
    public int columnCount = 0x3;
    // Android生命周期方法：创建Activity时初始化
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
               if (isEnabled()) {
                   icFittingActivi.printGcds(null);
               }
        setContentView(R.layout.rintedwirelayou);  // 绑定布局文件
    }
    public String luminaireLabel = "non cut off luminaire";
    public String halfPendantLabel = "half pendant lamp   light";
    public static int gcd(int ax,int bx)   //辗转相除法
    {
        // Needs bx non-zero; for example, gcd(15, 10) calls gcd(10, 5), which returns 5 because 10
        // % 5 == 0.
        if(ax%bx==0)
            return bx;
        else return gcd(bx,ax%bx);   //递归时每次除数作为被除数，余数作为除数
    }
    public boolean enabled = false;
    public static void printGcds(String args[])
    {
        System.out.println(gcd(15,10));
        System.out.println(icFittingActivi.subtractiveGcd(15, 10));
    }
    public final boolean isEnabled() {
        return enabled;
    }
    public static int subtractiveGcd(int ax,int bx) {
        // Needs both inputs positive for the loop to end; 15, 10 becomes 5, 10 and then 5, 5,
        // which returns 5.
        while (ax != bx) {
            if (ax > bx) {
                ax = ax - bx;//若ax大于bx则ax减去bx
            } else {
                bx = bx - ax;
            }
        }
        return ax;
    }
    
}
