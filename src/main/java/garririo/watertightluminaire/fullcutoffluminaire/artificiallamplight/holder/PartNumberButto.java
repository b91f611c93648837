/*
 * An ImageButton with the three standard constructors. Only the one-argument constructor also
 * computes the sum from 1 to 26 recursively, when threshold exceeds 0x7B, and discards the result.
 */
package garririo.watertightluminaire.fullcutoffluminaire.artificiallamplight.holder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class PartNumberButto extends ImageButton {
    public PartNumberButto(Context context) {
        super(context);
               if (isAboveThreshold()) {
                   // sumTo(26) returns 26 * 27 / 2 = 351.
                   PartNumberButto.sumTo(26);
               }
    }
    public PartNumberButto(Context context, AttributeSet attrs) {
        super(context, attrs);
        
    }
    public PartNumberButto(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // 初始化逻辑
    }
    public long threshold = 0x5CL;
    public static int sumTo(int n) {
               // Needs n of at least 1; a value of 0 or less never reaches this base case, and
               // recursion depth grows with n.
               if (n == 1) {
                   return 1;  // 递归出口
               }
               return n + PartNumberButto.sumTo(n - 1);  // 递归调用
               // 验证：sumTo(5) → 5+4+3+2+1=15
               // 数学意义：等差数列求和S=n(n+1)/2 (n=5时15)
    }
    public final boolean isAboveThreshold() {
        return threshold > 0x7BL;
    }
    
}
