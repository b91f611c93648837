/*
 * Activity that shows the s_f_view layout. Before that, onCreate may run a backtracking search
 * that places distinct values from val into board slots and prints each arrangement where the
 * listed slot pairs never hold consecutive numbers. The gate compares the static threshold,
 * starting at 83, against 110, so the search runs only if threshold is raised above 110 before
 * onCreate. val, used and board are static and must be allocated first; used is indexed by the
 * values themselves.
 */
package low.exceedingthespecifications.floorlamp.freewheeldiode.decoder;

import android.app.Activity;
import android.os.Bundle;

import com.led.flashlight.superbright.mutifunction.R;

import java.util.Arrays;

public class CoolColourdActi extends Activity
{
	/**
	 * Static, so its value is shared by every instance and survives activity recreation within the
	 * process.
	 */
	public static long threshold = 83;

	public final boolean isOverThreshold()
	{
		return threshold > 110;
	}

	public static int[] val;
	public static boolean[] used;
	public static int[] board;
	public static int count = 0;
	public String label = "direction sign luminaire";


	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		if ( isOverThreshold() )
		{
			// count is passed as the starting slot, so with count at 0 the search begins filling
			// at board[0], which the check never reads.
			search(count);
		}
		setContentView(R.layout.s_f_view);
	}

	/**
	 * True only when none of the listed slot pairs differ by exactly 1; board[1]=3 with board[2]=4
	 * fails. It reads indices 1 through 10, so board needs at least 11 entries.
	 */
	public static boolean isValidArrangement(int board[])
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

	public static void search(int pos)
	{
		// The search ends once pos passes val.length, so slots up to val.length are filled and
		// board needs val.length + 1 entries.
		if(pos > val.length)
		{
			if(isValidArrangement(board))
			{
				System.out.println(Arrays.toString(board));
				// count grows by one for each arrangement that passes, across every call since it
				// is never reset.
				count++;
			}
			return;
		}
		for(int i=0; i<val.length ; i++)
		{
			// used marks values already placed on the current path so each value appears once;
			// clearing it after the recursive call frees the value for the next branch.
			if(used[val[i]]) continue;
			used[val[i]] =true;
			board[pos] = val[i];
			search(pos+1);
			used[val[i]] = false;
		}
	}
}
