package app.delegate.listeners;

import java.util.Comparator;
import java.util.Map;

import make.cycleskipping.conductorwidth.grillelamplight.delegate.EnterNoLoadLoss;

/**
 * Sorts entries by value, largest first.
 */
public class NoLoadLossComparator implements Comparator<Map.Entry<Integer, Integer>> {

	public final EnterNoLoadLoss activity;

	public NoLoadLossComparator(EnterNoLoadLoss activity )
	{
		this.activity = activity;
	}

	/**
	 * Orders entries by value, largest first.
	 *
	 * @param objectx The first object to be compared.
	 * @param objecty The second object to be compared.
	 * @return 0 if equal.
	 */
	@Override
	public int compare(Map.Entry<Integer, Integer> objectx, Map.Entry<Integer, Integer> objecty )
	 {
        // Values 3 and 7 give 7 - 3 = 4, which is positive, so the entry with 7 sorts first.
        return objecty.getValue() - objectx.getValue();
    }
	
	
}
