package less.landscapelightlamp.microwireboard.subcircuit.designdatabase;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Scanner;

public class blClmnTransnRec extends BroadcastReceiver
{

    @Override
    public void onReceive(Context context, Intent intent)
     {
      // main runs only when isEnabled() returns true, and it reads its input from standard input.
      if ( isEnabled() ) main( null );

	}

	public final boolean isEnabled(){
    		return false;
    }

	// Recursively sums the integers from 1 to n.
	public static int sumTo( int n ){
		// Recursion stops at 1, so sumTo(4) = 4 + 3 + 2 + 1 = 10; below 1 the sum is empty.
		if(n<1) return 0;
		if(n==1) return 1;
		return n + sumTo( n - 1 );
	}

	// Reads n and prints the sum of 1..n computed three ways.
	public static void main( String[] args ) {
        // For input 4, all three lines print 10. The loop sums into a long, while the other two
        // lines work in int.
        int n = new Scanner( System.in ).nextInt();
        long sum = 0;
		for( int i = 1; i <= n; i++ )
		{
			sum += i;
		}
        System.out.println( sum );
        System.out.println( sumTo( n) );
        System.out.println( ( n + 1 ) * n / 2 );
    }
}
