/*
 * A dialog whose layout holds one button that closes it and then notifies an optional dismiss
 * listener; on creation it also writes a marker file named m into the app cache directory when
 * absent. When ready is set, onCreate first runs a breadth-first shortest-path search over a
 * directed graph read from standard input, keeping the graph in static fields. Helper routines
 * count value frequencies, XOR arrays, test reachability in a jump array and build alternating
 * arrays. They pass intermediate values through instance fields such as xorValue, frequency and
 * visited.
 */
package app.rating;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.led.flashlight.superbright.mutifunction.R;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Scanner;

import app.core.ShortestPathApp;

public class GraphDialog extends Dialog {

    /**
     * Graph state filled by solveShortestPath: vertices are scanned from 1 to nodeCount, adjacency
     * holds -1 for no edge and 1 for an edge, and visitedNodes marks vertices already queued.
     */
    public static int target;
    public static int nodeCount;
    public static int[][] adjacency;
    public static int edgeCount;
    public static int start;
    public static int[] visitedNodes;
    public int frequency;
    /**
     * Holds the result of the last xorAccumulate call, which xorAll reads back after each step.
     */
    public int xorValue;
    public OnDismissedListener onDismissedListener;

    /**
     * False by default, so onCreate skips the standard-input search unless a caller sets it before
     * the dialog is created.
     */
    public boolean ready = false;
    public long timeout = 6L;
    public String converterLabel = "push pull converter";
	public boolean pending = false;
	public int stepCount = 15338;
	public String accumulator = "adffgbr34听歌ftsdfgfthtrhrt";
	public String title = "Pin  plug";
	/**
	 * Indices already entered by canReach; no code here clears it, so indices marked by one call
	 * stay blocked in later calls on the same dialog.
	 */
	public HashSet<Integer> visited = new HashSet<>();

	public GraphDialog(Context context, int themeResId) {
		super(context, themeResId);
	}

	public static OnDismissedListener getOnDismissedListener(GraphDialog graphDialog) {
		return graphDialog.onDismissedListener;
	}

    /**
     * Covers index 0 as well as 1 to nodeCount, so adjacency must already be sized nodeCount + 1,
     * as solveShortestPath does before calling this.
     */
    public static void resetAdjacency() {
        for (int i = 0; i <= nodeCount; i++) {
            for (int j = 0; j <= nodeCount; j++) {
                adjacency[i][j]=-1;
            }
        }
    }

	public final void moveToAccumulator() {
		try {
			normalizeAccumulator();
		} catch (Exception e) {
			if (pending && stepCount == 0 && "fsdfa".equals(accumulator)) {
				runSolve();
			}
		}
	}

	public final void accumulateCheck() {
		try {

			stepCount += 1;
		} catch (Exception e) {
			moveToAccumulator();
		}
	}

	public final void runSolve() {

		runXorStep();
	}

	public void setupViews() {

        // The button dismisses and then notifies the listener; touches outside the dialog are
        // turned off below.
        View button = findViewById(R.id.first_shinyside);
        button.setOnClickListener(new DismissClickListener(this));

		setCanceledOnTouchOutside(false);
	}

	public void runXorStep() {
		int[] searchRangeArr = new int[]{1, 2};
		// For {1, 2}, xorAll gives 1 ^ 2 = 3, so k asks for three keys while only two exist; both
		// count once, and with the stable sort their order comes from HashMap iteration order.
		int base = mostFrequent(searchRangeArr, xorAll(searchRangeArr)).get(0);

		// From index 1 the jump of 2 lands at 3 or -1, both outside the array, and index 2 is
		// itself outside, so result is false for either base.
		boolean result = isReachable(searchRangeArr, base);
		accumulator = accumulator + result;

		// Element 0 is 0 when base is 1, since the single slot of an odd length is zeroed, and 1
		// when base is 2.
		stepCount = buildAlternatingArray(base)[0];
	}

	public final boolean isReady() {
        return ready;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before setContentView and waits on System.in until every number it needs has been
        // read.
        if (isReady()) {
            solveShortestPath(null);
        }

		setContentView(R.layout.bodeplo);
        setupViews();

        // The cache path comes from the application object returned by
        // ShortestPathApp.getInstance().
        String cacheDirPath = ShortestPathApp.getInstance().getCacheDir().getAbsolutePath();
        String flagPath = cacheDirPath + File.separator + "m";
        createMarkerFile(flagPath);
	}

	/**
	 * The parameter shadows the field, so the field ends as the passed xorValue ^ d and its old
	 * value is not used.
	 */
	public void xorAccumulate(int xorValue, int d) {this.xorValue = xorValue; this.xorValue ^= d;}

    public static void readStart(Scanner scanner) {
        start = scanner.nextInt();
    }

	// Jump game: from an index, move nums[index] steps left or right until a zero is reached.
	public final boolean canReach(int[] nums, int start) {
		boolean reached = false;
		// Indices outside the array return false instead of throwing.
		if (start >= 0 && start < nums.length) {
			if (nums[start] == 0) {
				return true;
			}
			if (visited.contains(start)) {
				return false;
			}
			markVisited(start);
			// Marking before recursing stops a cycle of jumps from recursing forever. Example:
			// nums {2, 0, 1} from index 2 tries 3, outside, then 1, where nums[1] is 0, so the
			// result is true.
			if (canReach(nums, nums[start] + start) || canReach(nums, start - nums[start])) {
				reached = true;
			}
		}
		return reached;
	}

	/**
	 * Returns up to k distinct values of nums ordered by descending count. Example: {3, 1, 3} with
	 * k 1 gives [3].
	 */
	public final List<Integer> mostFrequent(int[] nums, int k) {

        HashMap<Integer, Integer> map = new HashMap<>();
        for (int i = 0; i < nums.length; i++) {
            // The last argument is the count stored for a value seen for the first time.
            countFrequency(map, nums, i, 1);
        }
        List<Map.Entry<Integer, Integer>> list = new ArrayList<>(map.entrySet());
        Collections.sort(list, new GraphCountComparator(this));

        List<Integer> result = new ArrayList<>();
        addKeysUpTo(k, list, result);
        return result;
    }

    public final boolean isReachable(int[] nums, int start) {
        return canReach(nums, start);
    }

    public static void enqueue(Queue<Step> queue, Step step) {
        queue.add(step);
    }

    public void addKeysUpTo(int k, List<Map.Entry<Integer, Integer>> list, List<Integer> result) {
        // Indices at or past the list size are skipped, so a k larger than the number of distinct
        // values returns all of them, and k of zero or less returns an empty list.
        for (int i = 0; i < k; i++) {
            if (i < list.size()) {
                addKeyAt(result, list, i);
            }
        }
    }

    public void addKeyAt(List<Integer> result, List<Map.Entry<Integer, Integer>> list, int i) {
        result.add(list.get(i).getKey());
    }

	/**
	 * Fills pairs value, -value for value 1, 2, ... and zeroes the last slot when length is odd,
	 * so the elements always sum to 0. Example: length 5 gives {1, -1, 2, -2, 0}; length 4 gives
	 * {1, -1, 2, -2}.
	 */
	public final int[] buildAlternatingArray(int length) {
		int[] result = new int[length];
		int value = 1;
		for (int i = 0; i < length; i++) {
			if (i % 2 == 0) {
				setArrayValue(result, i, value);
			} else {
				result[i] = -value;
				value++;
			}
		}
		if (length % 2 == 1) {
			result[length - 1] = 0;
		}
		return result;
	}

    public GraphDialog(Context context) {
        this(context, R.style.chromaticit);
    }

    public void markVisited(int start ) { visited.add(start); }

	public void normalizeAccumulator() {
		accumulator = "" + accumulator;
	}

	public final int xorAll(int[] nums) {
		int x = 0;
		// Threads the running value through xorAccumulate and the xorValue field: {1, 2} gives 0 ^
		// 1 = 1, then 1 ^ 2 = 3; an empty array gives 0.
		for(int d: nums){
			xorAccumulate(x,d);
			x  = xorValue;

		}
		return x;
	}

	public void setOnDismissedListener(OnDismissedListener onDismissedListener) {
		this.onDismissedListener = onDismissedListener;
	}

	public void setArrayValue(int[] arr, int index, int value) {arr[index] = value;}

    // Breadth-first search from start to target over edges read from standard input.
    public static void solveShortestPath(String[] args) {
        int v1, v2;
        Scanner scanner = new Scanner(System.in);

        // Input order is node count, edge count, start, target, then edgeCount pairs of vertex
        // numbers.
        nodeCount = scanner.nextInt();
        edgeCount = scanner.nextInt();

        readStart(scanner);

        target = scanner.nextInt();

        // Both arrays are rebuilt on every call, so an earlier run leaves no graph or visit marks
        // behind.
        adjacency = new int[nodeCount + 1][nodeCount + 1];
        visitedNodes = new int[nodeCount + 1];

        resetAdjacency();

        for (int i = 0; i < edgeCount; i++) {
            v1 = scanner.nextInt();
            v2 = scanner.nextInt();
            // Edges are one-way, as only v1 to v2 is recorded; a repeated pair just writes 1
            // again.
            adjacency[v1][v2] = 1;
        }
        Queue<Step> queue = new LinkedList<>();
        queue.add(new Step(start, 0));
        // Vertices are marked when queued, not when polled, so each is queued at most once and the
        // first time the target is queued its distance is the fewest edges.
        visitedNodes[start] = 1;
        Step s = null;
        Step current;
        boolean targetReached = false;
        // Example: edges 1 to 2 and 2 to 3, start 1, target 3. Polling (1,0) queues (2,1); polling
        // (2,1) queues (3,2), which is the target, so 2 is printed.
        while ((current = queue.poll()) != null) {
            for (int i = 1; i <= nodeCount; i++) {
                if (adjacency[current.position][i] == -1) continue;
                if (visitedNodes[i] == 1) continue;

                visitedNodes[i] = 1;

                s = new Step(i, current.distance + 1);
                enqueue(queue, s);
                if (s.position == target) {
                    targetReached = true;
                    // This break leaves only the neighbour loop; the flag check below ends the
                    // outer loop, and s still holds the target's step.
                    break;
                }
            }

            if (targetReached == true) {

                break;
            }

        }
        // The start is its own target at distance 0; an unreachable target prints -1.
        System.out.println(start == target ? 0 : targetReached ? s.distance : -1);
    }

    /**
     * Leaves the stored count in the frequency field as well as the map: count for a new value,
     * the previous count plus one otherwise.
     */
    public void countFrequency(HashMap<Integer, Integer> map, int[] nums, int i, int count) {
        frequency = count;
        if (map.containsKey(nums[i])) {
            frequency = map.get(nums[i]) + 1;
        }
        map.put(nums[i], frequency);
    }

	/**
	 * Writes a fixed text only when the file does not exist yet; any exception while creating or
	 * writing it is ignored.
	 */
	public void createMarkerFile(String flagPath) {
		File flagFile = new File(flagPath);
		if (!flagFile.exists()) {
			try {

				flagFile.createNewFile();
				FileWriter fileWriter = new FileWriter(flagPath);
				BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
				bufferedWriter.write("ousCeilingLight");
				bufferedWriter.close();
			} catch (Exception e) {
			}
		}
		try {
			pending = false;
		} catch (Exception e) {
			accumulateCheck();
		}
	}

	public interface OnDismissedListener {
		void onDismissed();
	}

	/**
	 * Queue entry for the search: position is the vertex and distance the number of edges from
	 * start.
	 */
	static class Step {

        public Step(int position, int distance) {
            this.position = position;
            this.distance = distance;
        }

        public int position;
        public int distance;
    }
}
