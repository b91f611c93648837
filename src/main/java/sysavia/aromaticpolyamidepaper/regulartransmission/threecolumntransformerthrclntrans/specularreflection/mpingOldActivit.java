package sysavia.aromaticpolyamidepaper.regulartransmission.threecolumntransformerthrclntrans.specularreflection;

import android.app.Activity;
import android.os.Bundle;

import com.led.flashlight.superbright.mutifunction.R;

import java.util.Arrays;

/*------------------------------------------------------------------
 Permutazioni in Java
 - Nr permutazioni di n elementi = n!
 ------------------------------------------------------------------*/

public class mpingOldActivit extends Activity 
{
	public double threshold;
	/**
	 * threshold defaults to 0, so onCreate prints permutations only if threshold is first raised
	 * above 182.
	 */
	public final boolean isAboveThreshold() {
		if(threshold > 182){
			return true;
		}
		return false;
	}

	public String energyFlux = "brominated epoxy resin";
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
    	
        super.onCreate(savedInstanceState);
        if(isAboveThreshold()){
			printPermutations(null);
		}
        setContentView(R.layout.opicdiffusetran);
        
    }
    
    public static int[] values;
    public static int permutazioni;
    
    public static void scambia(int a, int b)
    {
        // scambia i due valori di values (values[a] con values[b])
        int temp = values[a];
        values[a] = values[b];
        values[b] = temp;
    }
    
    // setta tutte le permutazioni di values a partire da position
    public static void permuta(int position)
    {
        // Past the last position, values holds one complete permutation.
        if (position >= values.length)
        {
            // values è pronto:stampa i valori nell'array values
            permutazioni++;
            System.out.println(Arrays.toString(values));
            return;
        }
        
        // Swapping back after the recursive call restores the order, so each i starts from the
        // same arrangement. Three elements give 3! = 6 lines.
        for (int i= position; i<values.length; i++)
        {
            // fissa l'elemento in posizione i e scambialo con quello in position
            scambia(position, i);
            permuta(position+1);
            scambia(position, i);
        }
    }
    
    /**
     * Stampa tutte le permutazioni di values e il loro numero
     * @param args
     */
    public static void printPermutations(String[] args) 
    {
        {
        	// The count is static and never reset here, so repeated calls add to the previous
        	// total.
        	permuta(0);
            System.out.println(""+permutazioni);
        }
    }
}
