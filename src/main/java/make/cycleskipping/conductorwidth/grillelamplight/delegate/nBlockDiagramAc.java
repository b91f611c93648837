/*
 * Shows ten rows pairing drawables with names from the data_food_name array through a CellAdapter.
 * It also carries the same array helpers as VoltageActivity, chained by solve, and a shortest-path
 * routine that reads a weighted directed graph from standard input and prints distances from node
 * 0. rankKeys starts that routine when the static solveEnabled is set. The path code passes its
 * running minimum through the static fields bestDist and bestIndex, which pickMin writes and the
 * caller reads right after each call.
 */
package make.cycleskipping.conductorwidth.grillelamplight.delegate;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.led.flashlight.superbright.mutifunction.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import app.delegate.listeners.BlockDiagramComparator;

import app.ranking.sorting.SequenceSolver;

import app.widget.list.adapter.view.CellAdapter;

public class nBlockDiagramAc extends AppCompatActivity {

    /**
     * Zeroes the last of the first i slots; i must be at least 1.
     */
    public void clearLast(int[] nums, int i) {
        nums[i - 1] = 0;
    }

    /**
     * Returns true when jumping ±nums[i] from index i can land on a zero. visitedSet persists
     * between calls, so indices visited by an earlier call count as failures later.
     */
    public final boolean canReach(int[] nums, int i) {
        if (i < 0 || i >= nums.length) {
            return false;
        }
        if (nums[i] == 0) {
            return true;
        }
        if (this.visitedSet.contains(i)) {
            return false;
        }
        this.visitedSet.add(i);
        return canReach(nums, nums[i] + i) || canReach(nums, i - nums[i]);
    }

    /**
     * Produces i values that sum to zero; for example 3 gives 1, -1, 0 and 4 gives 1, -1, 2, -2.
     */
    public final int[] buildSequence(int i) {
        int[] sequence = new int[i];
        int value = 1;
        for (int j = 0; j < i; j++) {
            if (j % 2 == 0) {
                sequence[j] = value;
            } else {
                sequence[j] = -value;
                value++;
            }
        }
        if (i % 2 == 1) {
            clearLast(sequence, i);
        }
        return sequence;
    }

    public String sampleText = "sdfertgrtht565555";

    public boolean enabled = false;
    public String label = "luminous ceiling lighting";

    public CellAdapter adapter;

    /**
     * Ten icons; data_food_name needs at least ten entries because loadItems reads it at the same
     * index.
     */
    public int[] iconIds = {R.drawable.itwiringprinted, R.drawable.minousenvironme,
            R.drawable.highside, R.drawable.wideanglelumina, R.drawable.linesonthesamet,
            R.drawable.ianryluminaire_, R.drawable.minalclearomeeh, R.drawable.incandescentbul,
            R.drawable.medianlif, R.drawable.soft_drilldrawi};

    public HashSet<Integer> visitedSet = new HashSet<>();

    /**
     * Static, so it is shared across instances; rankKeys checks it on every call.
     */
    public static boolean solveEnabled;

    public final boolean isSolveEnabled() {
        return solveEnabled;
    }

    /**
     * Adds one SequenceSolver row per icon, then refreshes the adapter, then resetState clears
     * enabled.
     */
    public final void loadItems() {
        String[] rowNames = getResources().getStringArray(R.array.data_food_name);
        for (int i = 0; i < iconIds.length; i++) {
            SequenceSolver sequenceSolver = new SequenceSolver();
            sequenceSolver.setImageId(iconIds[i]);
            sequenceSolver.setName(rowNames[i]);
            items.add(sequenceSolver);
        }
        adapter.refresh();
        resetState();
    }

    public final void resetState() {
        resetFlag();
    }

    public String title = "fish eye";
    public int counter = 675558;

    /**
     * initView sets the layout before findViewById runs, and the adapter is attached before
     * loadItems fills items.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        RecyclerView recyclerView = findViewById(R.id.luminanc);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CellAdapter(this, this.items);
        recyclerView.setAdapter(adapter);
        loadItems();
    }

    public List<SequenceSolver> items = new ArrayList<>();

    public void initView() {
        setContentView(R.layout.generalcolor);
    }

    /**
     * Sets the distance to relaxationEdge to the path through currentEdge; for example
     * dist[currentEdge] of 4 plus an edge of 3 gives 7. relaxRow calls it only when that path is
     * shorter.
     */
    static public void relax(int[] dist,
                              int relaxationEdge, int currentEdge, int[][] adjMatrix) {
        dist[relaxationEdge] = dist[currentEdge] + adjMatrix[currentEdge][relaxationEdge];
    }

    public static int bestDist;

    public static int bestIndex;

    /**
     * Each start distance is the direct edge weight from node 0: infinity when there is no edge,
     * and 0 for node 0 itself.
     */
    static public void initDist(int[] dist, int index, int[][] adjMatrix) {
        dist[index] = adjMatrix[0][index];
    }

    public String note = "large bulk capacitance";

    /**
     * For each node with a direct edge from relaxationEdge, lowers its distance when going through
     * relaxationEdge is shorter. The edge test excludes the unreachable marker, and because
     * infinity is Integer.MAX_VALUE / 2, a distance of at most infinity plus an edge below
     * infinity stays below Integer.MAX_VALUE.
     */
    static public void relaxRow(int nodesCount, int[][] adjMatrix, int relaxationEdge,
                                 int[] dist) {
        for (int index = 0; index < nodesCount; index++) {
            if (adjMatrix[relaxationEdge][index] < infinity &&
                    dist[index] > dist[relaxationEdge] + adjMatrix[relaxationEdge][index]) {
                relax(dist, index, relaxationEdge, adjMatrix);
            }
        }
    }

    public int number = 17;

    /**
     * Same chain as VoltageActivity.solve, with sampleText and counter as targets: the XOR gives
     * the key count, and the top key is both the reachability start and the sequence length, so
     * that key must be at least 1.
     */
    public void solve(int[] nums) {
        int xor = xorAll(nums);
        List<Integer> list = rankKeys(nums, xor);
        boolean result = isReachable(nums, list.get(0));
        this.sampleText += result;
        int[] sequence = buildSequence(list.get(0));
        this.counter = sequence[0];
    }

    public final boolean isReachable(int[] nums, int i) {
        return canReach(nums, i);
    }

    public void addKey(List<Integer> list, List<Map.Entry<Integer, Integer>> entryList, int index) {
        list.add(entryList.get(index).getKey());
    }

    /**
     * Adds up to count keys; indexes past the end of entryList are skipped.
     */
    public void collectKey(int count, List<Map.Entry<Integer, Integer>> entryList, List<Integer> sortedList) {
        for (int index = 0; index < count; index++) {
            addIfPresent(index, entryList, sortedList);
        }
    }

    /**
     * If solveEnabled is set, first runs the shortest-path routine, which blocks while reading
     * standard input. Then counts occurrences per value, sorts the entries with
     * BlockDiagramComparator and returns the first count keys, or fewer when there are fewer
     * distinct values.
     */
    public final List<Integer> rankKeys(int[] nums, int count) {
        if (isSolveEnabled())
            runSolve();

        HashMap<Integer, Integer> occurrenceMap = new HashMap<Integer, Integer>();
        for (int i = 0; i < nums.length; i++) {
            occurrenceMap.put(nums[i], occurrenceMap.containsKey(nums[i]) ? occurrenceMap.get(nums[i]) + 1 : 1);
        }

        List<Map.Entry<Integer, Integer>> entryList = new ArrayList<Map.Entry<Integer, Integer>>(occurrenceMap.entrySet());
        Collections.sort(entryList, new BlockDiagramComparator(this));

        List<Integer> sortedNumbers = new ArrayList<Integer>();
        collectKey(count, entryList, sortedNumbers);

        return sortedNumbers;
    }

    /**
     * Compares node index with the running minimum passed in and leaves the smaller one, among
     * nodes not yet in the tree, in bestDist and bestIndex. The caller must read both statics
     * before the next call, because each call overwrites them. Ties keep the earlier index, since
     * only a strictly smaller distance replaces it.
     */
    static public void pickMin(boolean[] isInGraph,
                               int index, int[] dist, int minDist, int minDistIndex) {
        bestDist = minDist;
        bestIndex = minDistIndex;
        if (!isInGraph[index] && dist[index] < bestDist) {
            bestDist = dist[index];
            bestIndex = index;
        }
    }

    public void addIfPresent(int i, List<Map.Entry<Integer, Integer>> entryList, List<Integer> sortedList) {
        if (i < entryList.size()) {
            addKey(sortedList, entryList, i);
        }
    }
    /**
     * A failure here would cascade to bumpCounter and then to appendText.
     */
    public void resetFlag(){
        try {
            enabled = false;
        } catch (Exception e) {
            bumpCounter();
        }
    }
    
    public final void bumpCounter() {
        try {
            this.counter = this.counter + 1;
        } catch (Exception e) {
            appendText();
        }
    }
    public final void appendText() {
        try {
            this.sampleText = "" + this.sampleText;
        } catch (Exception e) {
            // runWithSample runs only if enabled is set, counter is 0 and sampleText equals this
            // literal.
            if (this.enabled && this.counter == 0 && "sdfsdfsdfserfewf".equals(this.sampleText)) {
                runWithSample();
            }
        }
    }

    public final void runWithSample() {
        int[] nums = {1, 2};
        solve(nums);
    }

    // Distance used for "no edge" and as the starting minimum.
    public static int infinity = Integer.MAX_VALUE / 2;

    public void runSolve(){
        main(null);
    }

    public static void main(String[] args) {
        runShortestPaths();
    }

    /**
     * Expects on standard input the node count, then the edge count, then one line per edge
     * holding source, target and weight separated by single spaces; a later line for the same pair
     * overwrites an earlier one, and node indexes must be below the node count. It then grows a
     * tree from node 0, each round adding the nearest node outside it and relaxing that node's
     * out-edges, and prints the final distances separated by spaces. Example: input "2 1" followed
     * by "0 1 5" prints "0 5 ".
     */
    public static void runShortestPaths() {
        int numCities;
        int[][] adjMatrix;
        int EDGES_COUNT;
        Scanner input = new Scanner(System.in);
        numCities = input.nextInt();
        adjMatrix = new int[numCities][numCities];
        EDGES_COUNT = input.nextInt();
// There are no edges between cities from start - initialize adjacency matrix.
// There are no edges from node to itself - make distance from node to itself 0.

        for (int row = 0; row < numCities; row++) {
            for (int col = 0; col < numCities; col++) {
                if (row == col)
// Distance is 0 from any node to itself (it is not necessary to store entire matrix,
// but for clarity and simpler matrix operations we will store entire matrix).
                    adjMatrix[row][col] = 0;
                else
// No edges - mark the pair with the unreachable value.
                    adjMatrix[row][col] = infinity;
            }
        }

        // Consumes the rest of the line holding the counts, so the first nextLine below reads the
        // first edge.
        input.nextLine();
        for (int idx = 0; idx < EDGES_COUNT; idx++) {
            String line = input.nextLine();
            String[] values = line.split(" ");
            adjMatrix[Integer.parseInt(values[0])][Integer.parseInt(values[1])] =
                    Integer.parseInt(values[2]);
        }

// Initialize distances from node 0.
        int[] distancesFromStart = new int[numCities];
        for (int index = 0; index < numCities; index++)
            initDist(distancesFromStart, index, adjMatrix);
// Initialize tree with nodes from which shortest distances are unknown.
        boolean[] tree = new boolean[numCities];
// Include node 0 to spanning tree.
        tree[0] = true;
        int bestDistance, bestDistanceIdx;
        // bestDistanceIdx carries over between rounds; when no node outside the tree beats the
        // reset minimum, the previous index is kept and picked again.
        bestDistanceIdx = 0;
        for (int count = 0; count < numCities; count++) {
            // Reset each round; because the test is strictly smaller, only a node whose distance
            // is below infinity can be picked.
            bestDistance = infinity;
            for (int index = 0; index < numCities; index++) {
                pickMin(tree, index, distancesFromStart, bestDistance, bestDistanceIdx);
                bestDistance = bestDist;
                bestDistanceIdx = bestIndex;
            }

// This node should be included in tree to expand tree and find shorter paths from node 0.
            tree[bestDistanceIdx] = true;
// Now try to find shorter path length (at relaxation edge - considered edge) for nodes connected to bestDistanceIdx.
            relaxRow(numCities, adjMatrix, bestDistanceIdx, distancesFromStart);
        }
// The resultant shortest paths are:
        for (int index = 0; index < numCities; index++)
            System.out.print(distancesFromStart[index] + " ");
    }

    /**
     * Plain XOR fold: {1, 2} gives 3, and an empty array gives 0.
     */
    public final int xorAll(int[] nums) {
        int i = 0;
        for (int value : nums) {
            i ^= value;
        }
        return i;
    }

}
