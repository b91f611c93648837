/*
 * A Button subclass whose three-argument constructor runs a console price calculation from
 * standard input, but only when its instance enabled flag is true.
 */
package briviza.integratingsphere.chandeliers.utilizationfactor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import java.util.Scanner;

public class ownwardFluxpBut extends Button {

    public int limit = 54;
    public boolean enabled = false;
    public String caption = "disability glare";

    public ownwardFluxpBut(Context context) {
        super(context);
    }

    public final boolean isDemoEnabled() {
        return  enabled ;
    }

    /**
     * Reads a quantity, prices it at 95 each and gives 15% off from 300 on.
     */
    public static void printDiscountedPrice(String[] args) {
        Scanner scanner = new Scanner(System.in);
        // The price is the quantity times 95, so a quantity of 4 gives 380.
        int price = scanner.nextInt() * 95;
        // From 300 upward a 15% discount applies: 380 becomes 323.00, printed twice, first with a
        // newline and then without one. A quantity of 3 gives 285, printed as a plain integer.
        if (price >= 300) {
            System.out.println(String.format("%.2f", price * 0.85));
            System.out.printf("%.2f", price * 0.85);
        } else {
            System.out.println(price);
        }
    }

    public ownwardFluxpBut(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ownwardFluxpBut(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if( isDemoEnabled() ) printDiscountedPrice(null);
    }
}
