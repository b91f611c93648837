/*
 * RelativeLayout subclass whose three-argument constructor may run a backtracking search. The
 * search fills board slots from 1 upward with distinct values from val; each full arrangement that
 * passes isValidArrangement is printed and counted, and main then prints the total. The gate needs
 * level above 131, but level is a float with no initializer and so is 0 when the constructor
 * checks it. val, used and board are static and must be allocated before searching.
 */
package low.exceedingthespecifications.floorlamp.freewheeldiode.decoder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.util.Arrays;

public class tricLightSource extends RelativeLayout {

    public final boolean isAboveLimit()
    {
        return level > 131;
    }
    /**
     * Declared without an initializer, so it is 0.0f until something assigns it.
     */
    public float level;

    public String label = "printed board";

    public static int[] val;
    public static boolean[] used;
    public static int[] board;
    /**
     * Static and never reset, so a second call to main adds its matches to the earlier total.
     */
    public static int count = 0;

    public tricLightSource(Context context)
    {
        super(context);
    }

    /**
     * Accepts a board only if every listed pair of slots differs by more than 1 or is equal;
     * values 5 and 6 in slots 8 and 9 reject it. Indices 1 to 10 are read, so board must hold 11
     * or more entries.
     */
    public static boolean isValidArrangement(int[] board)
    {

        return (board[1]!= board[2]+1 && board[1]!= board[2]-1 &&
                board[1]!= board[6]+1 && board[1]!= board[6]-1 &&
                board[1]!= board[5]+1 && board[1]!= board[5]-1 &&
                board[1]!= board[4]+1 && board[1]!= board[4]-1 &&
                board[2]!= board[5]+1 && board[2]!= board[5]-1 &&
                board[2]!= board[3]+1 && board[2]!= board[3]-1 &&
                board[2]!= board[7]+1 && board[2]!= board[7]-1 &&
                board[2]!= board[6]+1 && board[2]!= board[6]-1 &&
                board[3]!= board[6]+1 && board[3]!= board[6]-1 &&
                board[3]!= board[7]+1 && board[3]!= board[7]-1 &&
                board[4]!= board[5]+1 && board[4]!= board[5]-1 &&
                board[4]!= board[8]+1 && board[4]!= board[8]-1 &&
                board[4]!= board[9]+1 && board[4]!= board[9]-1 &&
                board[6]!= board[7]+1 && board[6]!= board[7]-1 &&
                board[6]!= board[10]+1 && board[6]!= board[10]-1 &&
                board[6]!= board[9]+1 && board[6]!= board[9]-1 &&
                board[7]!= board[10]+1 && board[7]!= board[10]-1 &&
                board[8]!= board[9]+1 && board[8]!= board[9]-1 &&
                board[9]!= board[10]+1 && board[9]!= board[10]-1 &&
                board[5]!= board[6]+1 && board[5]!= board[6]-1 &&
                board[5]!= board[10]+1 && board[5]!= board[10]-1 &&
                board[5]!= board[9]+1 && board[5]!= board[9]-1 &&
                board[5]!= board[8]+1 && board[5]!= board[8]-1);
    }

    public tricLightSource(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public tricLightSource(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (isAboveLimit()) {
            // main starts the search at slot 1 and prints the count afterwards; this line is
            // reached only when isAboveLimit is true.
            main(null);
        }
    }

    public static void search(int pos)
    {
        // Once pos exceeds val.length, slots 1 through val.length are all filled; with 10 values,
        // board[1..10] is complete and gets checked.
        if(pos > val.length)
        {
            if(isValidArrangement(board))
            {
                System.out.println(Arrays.toString(board));
                count++;
            }
            return;
        }
        for(int i=0; i<val.length ; i++)
        {
            // Values already on the current path are skipped, so each completed board is a
            // permutation of val.
            if(used[val[i]]) continue;
            used[val[i]] =true;
            board[pos] = val[i];
            search(pos+1);
            // Unmarking after the recursive call lets the same value fill this slot's later
            // alternatives, which is what makes the search backtrack.
            used[val[i]] = false;
        }
    }

    public static void main(String[] args) {
        search(1);
        // Prints the number of accepted arrangements found so far, including those from earlier
        // runs.
        System.out.println(count);
    }
}
