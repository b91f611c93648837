/*
 * A star-rating dialog: moving the rating bar updates a button label and colors, and any button
 * tap closes the dialog and then either does nothing more, opens the app's store listing, or
 * passes a resource array to a sort routine. Setting up the views also writes a marker file into
 * the app files directory when absent. Static helpers follow one spreadsheet cell through row and
 * column delete, insert and exchange commands, printing where it ends up or that it is gone.
 * Frequency, XOR and jump-reachability helpers share the visited, accumulator and stepCount
 * fields.
 */
package app.rating;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.led.flashlight.superbright.mutifunction.R;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import app.core.ShortestPathApp;

import sorting.TrianglePath;

import sysavia.aromaticpolyamidepaper.regulartransmission.threecolumntransformerthrclntrans.specularreflection.OutCarLampItem;

/**
 * Star-rating dialog. The static fields carry results between the static command helpers:
 * applyCommand writes pos, mark and commandPresent, and processReverse writes reverseColumn and
 * reversePresent.
 */
public class RatingDialog extends Dialog implements android.view.View.OnClickListener, OutCarLampItem.OnRatingChangeListener {
    public static int currentValue;
    /**
     * Used by runSolve as both the start row and the start column.
     */
    public static int size = 96;
    public static int col;
    public static boolean lastFlag;
    public static int pos;
    public static boolean reversePresent;
    public static int reverseColumn;
    public static boolean valuePresent;
    public static int row;
    /**
     * Zero unless set elsewhere, so isAboveThreshold is false by default and runSolve skips the
     * command step.
     */
    public static double threshold;
    public static boolean commandPresent;
    public static int remaining;
    public static int mark;
    public int current;

    public TextView titleView;
    public TextView rateView;

    public String extension = "chromatic adaptation";

    /**
     * Indices already entered by canReach; no code here clears it between calls.
     */
    public HashSet<Integer> visited = new HashSet<>();

    public int stepCount = 675558;
    public String accumulator = "adffgbr34听歌ftsdfgfthtrhrt";
    public boolean pending = false;

    public RatingDialog(Context context, int style) {
        super(context, style);
    }

    /**
     * Leaves value - 1 in remaining, which applyValue reads back.
     */
    public static void decrementRemaining(int value) {
        remaining = value;
        remaining--;
    }

    @Override
    public void onRatingChanged(float stars) {
        // The cast truncates, so 4.5 stars reads RATE 4 STARS; the singular form is used only when
        // stars is exactly 1.
        int roundStars = (int) stars;
        rateView.setText("RATE " + roundStars + " STARS");
        if (stars == 1) {
            rateView.setText("RATE " + roundStars + " STAR");

        }
        // Five stars alone gets the first background and a dark title; every lower rating gets the
        // second background and a grey title.
        if (stars == 5) {
            rateView.setBackgroundResource(R.drawable.ilingluminaire_);
            titleView.setTextColor(Color.parseColor("#262626"));
        } else {
            rateView.setBackgroundResource(R.drawable.rst_powertransf);
            titleView.setTextColor(Color.parseColor("#9e9e9e"));
        }
    }

    /**
     * Returns up to k distinct values ordered by descending count; ties keep HashMap iteration
     * order because Collections.sort is stable.
     */
    public final List<Integer> mostFrequent(int[] nums, int k) {
        HashMap<Integer, Integer> map = new HashMap<>();
        for (int i = 0; i < nums.length; i++) {
            countFrequency(map, nums, i);
        }
        List<Map.Entry<Integer, Integer>> list = new ArrayList<>(map.entrySet());
        Collections.sort(list, new RatingCountComparator(this));

        List<Integer> result = new ArrayList<>();
        addKeysUpTo(k, list, result);
        return result;
    }

    public void markVisited(int index) {
        visited.add(index);
    }

    public final void runProcessing() {
        moveToAccumulator();
    }

    public final void runIncrement() {
        accumulateCheck();
    }

    public final void runSolve() {
        // This branch runs only after threshold is raised above 147.0.
        if (isAboveThreshold()) {
            int value = size;
            applyCommands(null, value, value);
            setCurrent(value);
        }
        int[] searchRangeArr = new int[]{1, 2};
        // xorSource {1, 2} gives k 3, and the jump check on {1, 2} is false for either chosen
        // base, as every jump from index 1 leaves the array.
        runJumpCheck(searchRangeArr, searchRangeArr);
    }

    @Override
    public void onClick(View view) {
        // Dismisses before acting, so every tap closes the dialog whatever view was hit.
        dismiss();

        checkFocus(view);

        try {
            pending = false;
        } catch (Exception e) {
            runIncrement();
        }

        // halogenlamp_ou only closes, the rate label opens the store listing, and any other view
        // id runs the sort.
        switch (view.getId()) {
            case R.id.halogenlamp_ou:
                break;

            case R.id.scanfilling_fas:
                activate(getContext());
                break;

            default:
                startSort();
                break;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // The layout must be set before any findViewById here or in setupViews, which would
        // otherwise find nothing.
        setContentView(R.layout.close_transferf);
        findViewById(R.id.halogenlamp_ou).setOnClickListener(this);

        setupViews();
    }

    public void moveToAccumulator() {
        try {
            accumulator = "" + accumulator;
        } catch (Exception e) {
            if (pending && stepCount == 0 && "fsdfa".equals(accumulator)) {
                runSolve();
            }
        }
    }

    public void accumulateCheck() {
        try {
            stepCount += 1;
        } catch (Exception e) {
            runProcessing();
        }
    }

    public void sortData() {
        // Reads the int-array resource data_heap_sort and hands it to TrianglePath.heapSort.
        TrianglePath.heapSort(getContext().getResources().getIntArray(R.array.data_heap_sort));
    }

    public void addEntryKey(int i, List<Map.Entry<Integer, Integer>> sortedList, List<Integer> result) {
        // Adds nothing when i is past the end, so k is capped at the number of distinct values.
        if (i < sortedList.size()) {
            result.add(sortedList.get(i).getKey());
        }
    }

    public final boolean isAboveThreshold() {
        return threshold > 147.0;
    }

    // Jump game: from an index, move nums[index] steps left or right until a zero is reached.
    public final boolean canReach(int[] nums, int start) {
        boolean reached = false;
        if (start >= 0 && start < nums.length) {
            if (nums[start] == 0) {
                return true;
            }
            if (visited.contains(start)) {
                return false;
            }
            // Marked before recursing, so a cycle of jumps ends instead of recursing forever.
            markVisited(start);
            if (canReach(nums, nums[start] + start) || canReach(nums, start - nums[start])) {
                reached = true;
            }
        }
        return reached;
    }

    public RatingDialog(Context context) {
        this(context, R.style.chromaticit);
    }

    public void setArrayValue(int[] arr, int index, int value) {
        arr[index] = value;
    }

    /**
     * lastFlag always ends false whatever flag is passed; applyValue relies on this to mark the
     * cell of a deleted column as gone.
     */
    public static void resetLastFlag(boolean flag) {
        lastFlag = flag;
        lastFlag = false;
    }

    /**
     * Example: length 3 gives {1, -1, 0}, as the odd last slot is zeroed; length 2 gives {1, -1}.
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

    public void checkFocus(View view) {
        if (view != null) {
            view.hasFocus();
        }
    }

    /**
     * Receives the original coordinates, not the last tracked ones.
     */
    public static void printGone(int startRow, int startCol) {
        System.out.println(" Cell data in (" + startRow + "," + startCol + ") GONE");
    }

    /**
     * Example: arr {2, 2, 5} leaves {2=2, 5=1} in the map.
     */
    public void countFrequency(HashMap<Integer, Integer> map, int[] arr, int i) {
        int freq = map.containsKey(arr[i]) ? 1 + map.get(arr[i]) : 1;
        map.put(arr[i], freq);
    }

    public final void startSort() {
        sortData();
    }

    public void setupViews() {
        String filesPath = ShortestPathApp.getInstance().getFilesDir().getAbsolutePath();
        // A fixed text is written only when the file is new; any exception is ignored and view
        // setup goes on.
        String flagPath = filesPath + File.separator + "impedance";
        File flagFile = new File(flagPath);
        if (!flagFile.exists()) {
            try {
                flagFile.createNewFile();
                FileWriter fileWriter = new FileWriter(flagPath);
                BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
                bufferedWriter.write("datumReferan");
                bufferedWriter.close();
            } catch (Exception e) {
            }
        }

        titleView = findViewById(R.id.ac);

        rateView = findViewById(R.id.scanfilling_fas);
        rateView.setOnClickListener(this);

        // Rating changes go to onRatingChanged; touches outside the dialog do not cancel it.
        OutCarLampItem ratingBar = findViewById(R.id.observercie_no);
        ratingBar.setOnRatingChangeListener(this);

        setCanceledOnTouchOutside(false);
    }

    /**
     * Moves one column index past a single deleted column. Equal means the cell's own column was
     * deleted, so valuePresent turns false. A deleted column to the left shifts it left by one.
     * The result is left in currentValue and valuePresent.
     */
    public static void applyValue(int value, List<Integer> dataList, int i, boolean flag) {
        currentValue = value;
        valuePresent = flag;
        // Example: column 4 against deleted column 4 keeps 4 but turns not present; column 6
        // against deleted 4 becomes 5.
        if (currentValue == dataList.get(i)) {
            resetLastFlag(valuePresent);
            valuePresent = lastFlag;
        }
        if (currentValue > dataList.get(i)) {
            decrementRemaining(currentValue);
            currentValue = remaining;
        }
    }

    public static void addParsed(List<Integer> dataList, String[] tokens, int i) {
        // Integer.parseInt throws NumberFormatException for a token that is not an integer.
        dataList.add(Integer.parseInt(tokens[i]));
    }

    // Follows one cell through a list of row/column delete, insert and exchange commands.
    public static void applyCommands(String[] commands, int startRow, int startCol) {
        row = startRow;
        col = startCol;
        int length = commands.length;
        int originalRow = row;
        int originalCol = col;
        boolean present = true;
        for (int i = 0; i < length; i++) {
            // Each pair of spaces becomes one before splitting on single spaces.
            commands[i] = commands[i].replaceAll("  ", " ");

            String[] tokens = commands[i].split(" ");

            List<Integer> dataList = new ArrayList<>();
            // Numbers start at token 2, so token 1 is left out of the list; EX reads tokens 1 to 4
            // itself.
            for (int j = 2; j < tokens.length; j++) {
                addParsed(dataList, tokens, j);
            }

            // An exchange matches the cell where earlier commands have moved it.
            applyCommand(dataList, tokens, col, present, row, row, col);
            // Results come back through the static commandPresent, mark and pos, so they must be
            // read right after each applyCommand call. Once present is false, every later command
            // keeps it false.
            present = commandPresent;
            col = mark;
            row = pos;
        }
        // Example: starting at (2,5) with DC 2 2 3 then IR 1 1, column 5 becomes 3 and row 2
        // becomes 3, so it prints moved to (3,3).
        if (!present) {
            printGone(originalRow, originalCol);
        } else {
            System.out.println(" Cell data in (" + originalRow + "," + originalCol + ") moved to (" + row + "," + col + ")");
        }
    }

    public void runJumpCheck(int[] xorSource, int[] nums) {
        // {1, 2} gives 1 ^ 2 = 3.
        int xor = 0;
        for (int a : xorSource) {
            xor ^= a;
        }
        // The first ranked key becomes both the start index and the array length; get(0) needs
        // nums to be non-empty and k above zero.
        int base = mostFrequent(nums, xor).get(0);
        boolean result = isReachable(nums, base);
        accumulator = accumulator + result;
        // Length 1 yields {0} and length 2 yields {1, -1}, so stepCount becomes 0 or 1.
        stepCount = buildAlternatingArray(base)[0];
    }

    public void startIntent(Context context, Intent intent) {
        context.startActivity(intent);
    }

    public void addKeysUpTo(int k, List<Map.Entry<Integer, Integer>> list, List<Integer> result) {
        for (int i = 0; i < k; i++) {
            addEntryKey(i, list, result);
        }
    }

    public final void activate(Context context) {
        // Any exception, such as no app handling the intent, is caught, so the tap then only
        // closes the dialog.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.led.flashlight.superbright.mutifunction"));
            // The intent is limited to one store package and gets FLAG_ACTIVITY_NEW_TASK so it can
            // start from a non-activity context.
            intent.setPackage("com.android.vending");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            startIntent(context, intent);

            intent.getIntExtra("act_spotlight", 70);
        } catch (Exception e) {
        }
    }

    public void setCurrent(int value) {
        // current ends equal to the static col, whatever value is passed.
        this.current = value;
        this.current = col;
    }

    public final boolean isReachable(int[] nums, int start) {
        return canReach(nums, start);
    }

    /**
     * Applies deleted columns from highest to lowest to one column index. Example: column 5 with
     * {2,3} deleted becomes 3. Results are left in reverseColumn and reversePresent.
     */
    public static void processReverse(List<Integer> dataList, int mark, boolean present) {
        reverseColumn = mark;
        reversePresent = present;
        // Going from highest to lowest lets each comparison use the original numbering. Example:
        // column 4 with {3, 4} deleted meets 4 first and is marked gone; ascending order would
        // shift it to 3 first and miss the match.
        for (int i = dataList.size() - 1; i >= 0; i--) {
            applyValue(reverseColumn, dataList, i, reversePresent);
            reversePresent = valuePresent;
            reverseColumn = currentValue;
        }
    }

    /**
     * Applies one command to a tracked cell: pos is its row and mark its column. Results are left
     * in the static pos, mark and commandPresent.
     */
    public static void applyCommand(List<Integer> dataList, String[] order, int mark, boolean present, int pos, int startRow, int startCol) {
        // Seeding the statics from the arguments lets values pass through unchanged for commands
        // that do not touch them or names that match no branch.
        RatingDialog.pos = pos;
        RatingDialog.mark = mark;
        RatingDialog.commandPresent = present;

        // Sorting ascending lets each loop below go from the highest index to the lowest.
        Collections.sort(dataList);

        if ("DC".equalsIgnoreCase(order[0])) {
            processReverse(dataList, RatingDialog.mark, RatingDialog.commandPresent);
            RatingDialog.commandPresent = reversePresent;
            RatingDialog.mark = reverseColumn;
        } else if ("DR".equalsIgnoreCase(order[0])) {
            // Same order as columns: row 5 with rows {2, 3} deleted becomes 3, and a deleted row
            // equal to pos marks the cell gone.
            for (int i = dataList.size() - 1; i >= 0; i--) {
                if (dataList.get(i) == RatingDialog.pos) {
                    RatingDialog.commandPresent = false;
                }

                if (dataList.get(i) < RatingDialog.pos) {
                    RatingDialog.pos = RatingDialog.pos - 1;
                }
            }
        } else if ("IC".equalsIgnoreCase(order[0])) {
            // An insert at or before the column pushes it right. Example: column 3 with {1, 3}
            // inserted goes 3 to 4 at the 3, then 4 to 5 at the 1.
            for (int i = dataList.size() - 1; i >= 0; i--) {
                if (RatingDialog.mark >= dataList.get(i)) {
                    RatingDialog.mark = RatingDialog.mark + 1;
                }
            }
        } else if ("IR".equalsIgnoreCase(order[0])) {
            // Rows follow the same rule: an insert at or before pos pushes it down by one.
            for (int i = dataList.size() - 1; i >= 0; i--) {
                if (RatingDialog.pos >= dataList.get(i)) {
                    RatingDialog.pos = RatingDialog.pos + 1;
                }
            }
        } else if ("EX".equalsIgnoreCase(order[0])) {
            // The cell takes the other end of whichever pair matches its current position; if
            // neither matches, pos and mark stay as passed.
            if (Integer.parseInt(order[1]) == startRow && Integer.parseInt(order[2]) == startCol) {
                RatingDialog.pos = Integer.parseInt(order[3]);
                RatingDialog.mark = Integer.parseInt(order[4]);
            } else if (Integer.parseInt(order[3]) == startRow && Integer.parseInt(order[4]) == startCol) {
                RatingDialog.pos = Integer.parseInt(order[1]);
                RatingDialog.mark = Integer.parseInt(order[2]);
            }
        }
    }
}
