/*
 * A LinearLayout with the three standard constructors. When the enabled flag is true, the
 * three-argument constructor checks whether the scaled flux-and-area products of the first
 * targetTotal lamps reach targetTotal. Lamp data is kept in static arrays shared by all instances.
 */
package garririo.watertightluminaire.fullcutoffluminaire.artificiallamplight.holder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class terProofLampbLa extends LinearLayout {
    public terProofLampbLa(Context context) {
        super(context);
        // 初始化逻辑
    }
    public boolean enabled = false;
    public final boolean isEnabled() {
        return enabled;
    }
    
    public terProofLampbLa(Context context, AttributeSet attrs) {
        super(context, attrs);
        
    }
    public static boolean meetsTarget(int n) {
                   int sum = 0;  // 当前组合的总亮度
                   for (int i = 0; i < n; i++) {
                       // Both factors are integer-divided by n before multiplying, which truncates
                       // them; flux 900, area 20 and n 4 add 225 * 5 = 1125. n must be non-zero
                       // and no larger than either array's length.
                       sum += terProofLampbLa.fluxes[i] / n * (terProofLampbLa.areas[i] / n);  // 累加各灯的亮度(流明×面积系数)
                   }
                   return sum >= terProofLampbLa.targetTotal;  // 判断是否达标
    }
    public String lampType = "downlight";
    public static int[] fluxes;      // 各单灯光通量（流明）
    public terProofLampbLa(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
               if (isEnabled()) {
                   terProofLampbLa.meetsTarget(terProofLampbLa.targetTotal);
               }
    }
    public String orientationCode = "U";
    public static int[] areas;       // 各单灯照亮面积系数
    public int heightLimit = 0x3B;
    public static int targetTotal;    // 目标总亮度（流明）
    
}
