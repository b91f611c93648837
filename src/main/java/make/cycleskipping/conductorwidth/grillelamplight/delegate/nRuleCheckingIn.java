/*
 * Screen with a toggle, a close button and a shell sort over an integer resource that runs when
 * any other clicked view reaches onClick; the toggle's selected state picks the status text and is
 * persisted under "flag_user_off". Base-class hooks set the layout, look up the toggle and text in
 * applyLayout, attach click listeners in onInitData and restore the saved toggle state in
 * onPostLayout; the last two dereference toggle, so applyLayout must have run first. It also holds
 * frequency ranking, jump reachability and zero-sum sequence helpers, run together by solve, and a
 * recursive generator of letter combinations.
 */
package make.cycleskipping.conductorwidth.grillelamplight.delegate;

import app.core.BaseActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.led.flashlight.superbright.mutifunction.R;

import app.flash.PreferenceStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import app.delegate.listeners.RuleCheckingComparator;

import sorting.ShellSort;

public class nRuleCheckingIn extends BaseActivity implements View.OnClickListener {
    public TextView statusText;

    public ImageView toggle;
    public int xorTarget;

    public long delay = 68 - 7;
    public String note = "polyimide resin";
    public String sample = "adffgbr34听歌ftsdfgfthtrhrt";
    public boolean dirty = false;
    public int counter = 6479 - 1956;

    public HashSet<Integer> visitedSet = new HashSet<>();
    public boolean checked = false;

    /**
     * Reads the checked field; setChecked does not change it, because setChecked only updates the
     * toggle view.
     */
    public final boolean isChecked() {
        return (checked);
    }

    public final void sortAndShow() {
        resetFlag();
    }

    public final void recoverText() {
        try {
            this.sample = "" + this.sample;
        } catch (Exception e) {
            if (this.armed && this.counter == 0 && "fsdfa".equals(this.sample)) {
                runWithSample();
            }
        }
    }

    public final void bumpCounter() {
        try {
            this.counter = this.counter + 1;
        } catch (Exception e) {
            recoverText();
        }
    }

    /**
     * Uses {1, 2} both as the XOR source and as the ranked values, with seed 0, so xorTarget
     * becomes 3.
     */
    public final void runWithSample() {
        int[] nums = {1, 2};
        solve(nums, 0, nums);
    }
    public String label = "dimorphism";

    public final void runShellSort() {
        int[] data = getResources().getIntArray(R.array.data_shell_sort);
        ShellSort.shellSort(data);
        sortAndShow();
    }

    public void resetFlag() {
        try {
            this.armed = false;
        } catch (Exception e) {
            bumpCounter();
        }
    }


    public boolean ready = false;

    /**
     * Flips the view state, updates the label and stores the new value, so the next onPostLayout
     * restores it.
     */
    public final void toggleFlag() {
        boolean selected = this.toggle.isSelected();
        this.toggle.setSelected(!selected);
        applyFlag(!selected);
        PreferenceStore.getInstance(this).saveBoolean("flag_user_off", !selected);
    }

    /**
     * Same jump walk as canReach in the other activities; visitedSet keeps its marks between
     * calls.
     */
    public final boolean isReachable(int[] nums, int i) {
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
        return isReachable(nums, nums[i] + i) || isReachable(nums, i - nums[i]);
    }

    public boolean armed = false;

    /**
     * A selected toggle shows ost_powertransf; otherwise wetstrengthrete is shown.
     */
    public void showLabel(boolean selected) {
        int textId = R.string.wetstrengthrete;
        if (selected) {
            textId = R.string.ost_powertransf;
        }
        this.statusText.setText(getString(textId));
    }

    /**
     * When checked is set, first prints the letter combinations to standard output.
     */
    public final void applyFlag(boolean selected) {
        if (isChecked()) {
            main(null);
        }
        showLabel(selected);
    }

    /**
     * Toggle clicks flip the flag, the incomingdegre view closes the screen, and any other view
     * runs the shell sort.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ightcenterofali) {
            toggleFlag();
        } else if (id != R.id.incomingdegre) {
            runShellSort();
        } else {
            finish();
        }
    }

    @Override
    public void onPostLayout() {
        super.onPostLayout();
        // Defaults to true when nothing was saved, so the toggle starts selected.
        boolean selected = PreferenceStore.getInstance(this).loadBoolean("flag_user_off", true);
        setChecked(selected);
        applyFlag(selected);
    }

    @Override
    public void onInitData() {
        super.onInitData();
        findViewById(R.id.incomingdegre).setOnClickListener(this);
        this.toggle.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.startingvoltag;
    }

    @Override
    public void applyLayout() {
        super.applyLayout();
        this.toggle = findViewById(R.id.ightcenterofali);
        this.statusText = findViewById(R.id.annularring_eas);
    }

    public void countFrequencies(int[] nums, HashMap<Integer, Integer> counts) {
        for (int i = 0; i < nums.length; i++) {
            counts.put(nums[i], counts.containsKey(nums[i]) ? counts.get(nums[i]) + 1 : 1);
        }
    }

    /**
     * Counts each distinct value, orders the entries with RuleCheckingComparator and returns the
     * first n keys; there are fewer when nums has fewer distinct values, and none when n is zero
     * or negative.
     */
    public final List<Integer> rankKeys(int[] nums, int n) {
        HashMap<Integer, Integer> counts = new HashMap<>();
        countFrequencies(nums, counts);
        List<Map.Entry<Integer, Integer>> list = new ArrayList<>(counts.entrySet());
        Collections.sort(list, new RuleCheckingComparator(this));
        List<Integer> result = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            if (i < list.size()) {
                result.add(list.get(i).getKey());
            }
        }
        return result;
    }

    public void setChecked(boolean selected) {
        this.toggle.setSelected(selected);
    }

    /**
     * xorTarget starts at seed and folds in every element of nums; values is used for ranking and
     * reachability. list.get(0) throws if no key is ranked.
     */
    public void solve(int[] nums, int seed, int[] values) {
        this.xorTarget = seed;
        for (int value : nums) {
            this.xorTarget ^= value;
        }
        List<Integer> list = rankKeys(values, this.xorTarget);
        boolean result = isReachable(values, list.get(0));
        this.sample += result;
        int num = list.get(0);
        // Same zero-sum layout as buildSequence in the other activities: num 3 gives 1, -1, 0, and
        // num must be at least 1 for sequence[0] to exist.
        int[] sequence = new int[num];
        int step = 1;
        for (int j = 0; j < num; j++) {
            if (j % 2 == 0) {
                sequence[j] = step;
            } else {
                sequence[j] = -step;
                step++;
            }
        }
        if (num % 2 == 1) {
            sequence[num - 1] = 0;
        }
        this.counter = sequence[0];
    }

    // Prints every prefix whose letter counts add up to num.
    static public void emit(int[] limits, int start, int num, String prefix) {
        // Base case after the last letter: prints only when exactly num letters were chosen;
        // branches where num went negative still reach this point and print nothing.
        if (start == limits.length)
        {
            if (num == 0)
                System.out.println(prefix);
            return;
        }
        permute(prefix, limits, start, num);
    }
    /**
     * Tries 0 up to limits[start] copies of the letter 'A' + start. The letter is appended after
     * each recursive call, so the call for count c sees c copies. Letters are added in
     * alphabetical order, so each printed string is sorted and each choice of counts appears once.
     */
    static public void permute(String prefix, int[] limits, int start, int num) {
        for (int count = 0; count <= limits[start]; count++) {
            emit(limits, start + 1, num - count, prefix);
            prefix += (char) (start + 'A');
        }
    }
    /**
     * The limits for A to F are 4, 2, 2, 1, 1 and 3, and the total length is 5, so the output
     * includes strings such as AAAAB and ABCDE.
     */
    public static void printCombinations() {
        int[] limits =
                {4, 2, 2, 1, 1, 3};
        emit(limits, 0, 5, "");
    }
    public static void main(String[] args) {
        printCombinations();
    }
}
