/*
 * Shows a list of 18 rows, each pairing a drawable from iconIds with the name at the same index of
 * the app_name string array, and opens nBlockDiagramAc when a row index comes back through
 * notifyValue. onCreate sets the layout, then setupList writes a preference, wires a RowAdapter
 * over mDatas with this activity as its callback, and fills the rows. Alongside the screen sit
 * array helpers that solve chains together: the XOR of the input becomes the number of keys
 * rankKeys returns, and the top key feeds canReach and buildSequence. rankKeys and fillRegion
 * share static grid state for a flood fill.
 */
package make.cycleskipping.conductorwidth.grillelamplight.delegate;

import android.content.Intent;
import android.content.SharedPreferences;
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

import app.delegate.listeners.VoltageComparator;

import app.ranking.sorting.AppInfo;

import app.util.callback.IntCallback;

import app.core.ShortestPathApp;

import app.widget.list.adapter.view.RowAdapter;

public class VoltageActivity extends AppCompatActivity implements IntCallback {

    /**
     * Leaves xorResult holding i XOR value; xorAll reads that field right after each call, so the
     * call and the read must stay in this order.
     */
    public void storeXor(int i, int value) {
        this.xorResult = i;
        this.xorResult = i ^ value;
    }

    /**
     * Folds every element into a running XOR through storeXor; for example {1, 2} gives 1 ^ 2 = 3,
     * and an empty array gives 0.
     */
    public final int xorAll(int[] nums) {
        int i = 0;
        for (int value : nums) {
            storeXor(i, value);
            i = this.xorResult;
        }
        return i;
    }

    /**
     * Decides whether a walk starting at index i, jumping nums[i] steps right or left each time,
     * can land on a zero. Out-of-range indices fail. visitedSet stops cycles and is not cleared
     * here, so indices marked by an earlier call also count as dead ends in later calls. Example:
     * with {1, 2}, starting at index 1 jumps to 3 or -1, both out of range, so the result is
     * false.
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
        markVisited(i);
        // The right jump is tried first; the left jump runs only if the right one fails.
        return canReach(nums, nums[i] + i) || canReach(nums, i - nums[i]);
    }

    public void markVisited(int i) {
        this.visitedSet.add(i);
    }

    /**
     * Builds i values that sum to zero: pairs +k, -k for k = 1, 2, ..., and for odd i the unpaired
     * last value is zeroed. For i = 5 the loop gives 1, -1, 2, -2, 3 and clearLast turns it into
     * 1, -1, 2, -2, 0; i = 4 gives 1, -1, 2, -2; i = 0 gives an empty array.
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

    /**
     * Row icons; loadItems reads the app_name string array at the same index, so that array needs
     * at least these 18 entries.
     */
    public int[] iconIds = {R.drawable.up_epoxyresin, R.drawable.leadfram,
            R.drawable.trafluoetylenep, R.drawable.retroreflectio, R.drawable.uminousintensit,
            R.drawable.eed_thermosetti, R.drawable.startingvoltag, R.drawable.ld_noncircularp,
            R.drawable.logicsimulation, R.drawable.i, R.drawable.parent_partnumb, R.drawable.prefocuslamp,
            R.drawable.ponentofdayligh, R.drawable.gri, R.drawable.chrom, R.drawable.neinfinitybussy,
            R.drawable.terjetlamplight, R.drawable.directglare_det};

    public int state = 13169 + 2169;

    public boolean flag = false;

    /**
     * Scratch slot written by storeXor and read back by xorAll.
     */
    public int xorResult;

    public String text = "adffgbr34听歌ftsdfgfthtrhrt";


    public final void runSample() {
        int[] nums = {1, 2};
        solve(nums);
    }

    /**
     * A failing increment falls back to onStateError, which goes on to recoverText.
     */
    public void bumpState() {
        try {
            incrementState();
        } catch (Exception e) {
            onStateError();
        }
    }

    /**
     * These statics are shared by rankKeys and fillRegion: the grid of cells, its bounds, the
     * visited marks (1 means visited) and the four row/column offsets. They are shared by all
     * instances and start out null, so grid, visited and directions have to be assigned before
     * either method runs.
     */
    public static int regionCount;

    public static int rows;

    public static int columns;

    public static int[][] visited;

    public static int[][] directions;

    public static int[][] grid;

    public final boolean isReady() {
        return ready;
    }
    /**
     * When ready, first flood-fills around a start cell whose row and column both equal
     * regionCount, adding one to regionCount for each newly visited positive cell. Then it counts
     * how often each value appears in nums, orders the (value, count) entries with
     * VoltageComparator and returns the keys of the first count entries. It returns fewer keys
     * when nums has fewer distinct values and an empty list when count is zero or negative.
     * Example: nums {1, 2, 1} with count 3 gives entries 1→2 and 2→1, so both keys are returned in
     * comparator order.
     */
    public final List<Integer> rankKeys(int[] nums, int count) {
        if (isReady()) {
            // 起点的行列都取当前区域计数
            int start = regionCount;

            for (int dir = 0; dir < 4; dir++) {  // 遍历四个方向
                int newRow = start + directions[dir][0];
                int newCol = start + directions[dir][1];

                // 检查边界和条件
                if (newRow >= 0 && newCol >= 0 && newRow < rows && newCol < columns && grid[newRow][newCol] > 0 && visited[newRow][newCol] == 0) {
                    visited[newRow][newCol] = 1;  // 标记为已访问
                    incrementRegionCount();  // 区域数加一

                    // 内层循环遍历四个方向
                    for (int innerDir = 0; innerDir < 4; innerDir++) {
                        int innerNewRow = newRow + directions[innerDir][0];
                        int innerNewCol = newCol + directions[innerDir][1];

                        // 检查边界和条件
                        if (innerNewRow >= 0 && innerNewCol >= 0 && innerNewRow < rows && innerNewCol < columns && grid[innerNewRow][innerNewCol] > 0 && visited[innerNewRow][innerNewCol] == 0) {
                            visited[innerNewRow][innerNewCol] = 1;  // 标记为已访问
                            regionCount++;  // 区域数加一

                            fillRegion(innerNewRow, innerNewCol);  // 递归调用
                        }
                    }
                }
            }
        }

        HashMap<Integer, Integer> occurrenceMap = new HashMap<>();
        countFrequencies(nums, occurrenceMap);

        List<Map.Entry<Integer, Integer>> entryList = new ArrayList<>(occurrenceMap.entrySet());
        Collections.sort(entryList, new VoltageComparator(this));

        List<Integer> sortedNumbers = new ArrayList<>();
        // addIfPresent skips indexes past the end, so a count larger than the number of distinct
        // values is allowed.
        for (int i = 0; i < count; i++) {
            addIfPresent(i, entryList, sortedNumbers);
        }

        return sortedNumbers;
    }

    public static void incrementRegionCount() {
        regionCount = regionCount + 1;
    }
    public void clearLast(int[] nums, int i) {
        nums[i - 1] = 0;
    }

    /**
     * Depth-first fill from (i, j): each of the four neighbours that lies inside rows × columns,
     * has a grid value above 0 and is unvisited gets marked and counted, and so do the cells
     * around it before recursing. regionCount therefore grows by one per cell reached, not per
     * region. Cells are marked before recursion, so no cell is counted twice. Recursion depth
     * grows with the size of the region.
     */
    public static void fillRegion(int i, int j) {
        for (int k = 0; k < 4; k++) {
            int nx = i + directions[k][0];
            int ny = j + directions[k][1];

            if (nx >= 0 && ny >= 0 && nx < rows && ny < columns && grid[nx][ny] > 0 && visited[nx][ny] == 0) {
                visited[nx][ny] = 1;  // 标记为已访问

                // 增加区域计数
                incrementRegionCount();

                // 深度优先搜索，遍历所有相邻的岛屿点
                for (int q = 0; q < 4; q++) {
                    int nx2 = nx + directions[q][0];
                    int ny2 = ny + directions[q][1];
                    if (nx2 >= 0 && ny2 >= 0 && nx2 < rows && ny2 < columns && grid[nx2][ny2] > 0 && visited[nx2][ny2] == 0) {
                        visited[nx2][ny2] = 1;
                        regionCount++;
                        fillRegion(nx2, ny2);  // 递归深度优先搜索所有相邻的岛屿点
                    }
                }
            }
        }
    }

    public HashSet<Integer> visitedSet = new HashSet<>();
    /**
     * Runs the helpers in sequence. The XOR of nums is the count for rankKeys, and the top ranked
     * key is both the start index for isReachable, whose result is appended to text, and the
     * length for buildSequence, whose first value becomes state. list.get(0) needs at least one
     * ranked key, and sequence[0] needs that key to be at least 1. With {1, 2} the XOR is 3 and
     * both keys are ranked; a top key of 1 gives the sequence {0}, a top key of 2 gives {1, -1}.
     */
    public void solve(int[] nums) {
        int xor = xorAll(nums);
        List<Integer> list = rankKeys(nums, xor);
        boolean result = isReachable(nums, list.get(0));
        this.text += result;
        int[] sequence = buildSequence(list.get(0));
        this.state = sequence[0];
    }

    public final boolean isReachable(int[] nums, int i) {
        return canReach(nums, i);
    }

    /**
     * Adds one per occurrence to the count already stored for a value, starting at 1; {1, 2, 1}
     * yields 1→2 and 2→1.
     */
    public void countFrequencies(int[] nums, HashMap<Integer, Integer> hashMap) {
        for (int i = 0; i < nums.length; i++) {
            hashMap.put(nums[i], hashMap.containsKey(nums[i]) ? hashMap.get(nums[i]) + 1 : 1);
        }
    }
    public void initView() {
        setContentView(R.layout.generalcolor);
        try {
            flag = false;
        } catch (Exception e) {
            onInitError();
        }

    }

    public RowAdapter adapter;

    public List<AppInfo> mDatas = new ArrayList<>();
    /**
     * initView must set the layout before findViewById can find the list view; the preferences
     * come from the ShortestPathApp instance rather than from this activity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        RecyclerView recyclerView = findViewById(R.id.luminanc);
        setupList(ShortestPathApp.getInstance().getSharedPreferences("mixedtransmissi", MODE_PRIVATE), recyclerView);

    }
    public void setupList(SharedPreferences sharedPreferences, RecyclerView recyclerView) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("heSpecification", "ExteriorBuildin");
        // commit writes the value synchronously before returning, unlike apply.
        editor.commit();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built over mDatas before loadItems fills it, so the list view already has
        // its layout manager and adapter when rows arrive.
        adapter = new RowAdapter(this, mDatas);
        adapter.setCallback(this);
        recyclerView.setAdapter(adapter);
        loadItems();
    }

    public void incrementState() {
        this.state = this.state + 1;
    }

    public String label = "three column transformer ThrClnTrans";

    /**
     * Builds one AppInfo per icon, pairing iconIds[i] with rowNames[i], then asks the adapter to
     * refresh. Each call appends another 18 rows to mDatas.
     */
    public final void loadItems() {
        String[] rowNames = getResources().getStringArray(R.array.app_name);
        for (int i = 0; i < iconIds.length; i++) {
            AppInfo appInfo = new AppInfo();
            appInfo.setAppIcon(iconIds[i]);
            appInfo.setAppName(rowNames[i]);
            this.mDatas.add(appInfo);
        }
        adapter.refresh();
    }

    public int number = 280 / 17;

    public final void onStateError() {
        recoverText();
    }

    public void recoverText() {
        try {
            this.text = "" + this.text;
        } catch (Exception e) {
            // runSample runs only when flag is set, state is exactly 0 and text equals this
            // literal.
            if (this.flag && this.state == 0 && "sdfsdfsdfserfewf".equals(this.text)) {
                runSample();
            }
        }
    }

    public final void onInitError() {
        bumpState();
    }

    public boolean ready = false;

    /**
     * Called back with a row index; a null mDatas or an index at or past its size returns without
     * doing anything.
     */
    @Override
    public void notifyValue(int i) {
        if (this.mDatas == null || this.mDatas.size() <= i) {
            return;
        }
        openDetail(i);
    }

    /**
     * Opens nBlockDiagramAc only when the item at that row is non-null.
     */
    public void openDetail(int i) {
        if (this.mDatas.get(i) != null) {
            startActivity(new Intent(this, nBlockDiagramAc.class));
        }
    }

    public String title = "chromatic adaptation";

    public String footer = "maintenance factor";

    public void addKey(List<Integer> list, List<Map.Entry<Integer, Integer>> entryList, int index) {
        list.add(entryList.get(index).getKey());
    }

    /**
     * Copies the key at index i into sortedList only if entryList has that index.
     */
    public void addIfPresent(int i, List<Map.Entry<Integer, Integer>> entryList, List<Integer> sortedList) {
        if (i < entryList.size()) {
            addKey(sortedList, entryList, i);
        }
    }

}
