/*
 * Runs an activity screen, laid out through BaseActivity hooks, with four click targets. The
 * underlined link opens nRuleCheckingIn, one button finishes, one shares a store listing through a
 * chooser, and one shows a RatingDialog; any other clicked id runs a bubble sort over an array
 * resource. A separate try/catch fallback chain (safeDisable to incrementCounter to
 * refreshFallback to refreshText) can end in runDemo. runDemo ranks values by frequency, uses the
 * top key as a start index for a jump-reachability search, and stores a derived number in counter.
 */
package make.cycleskipping.conductorwidth.grillelamplight.delegate;

import app.core.BaseActivity;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.led.flashlight.superbright.mutifunction.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import app.delegate.listeners.CoreComparator;

import sorting.BubbleSort;

import app.rating.RatingDialog;

public class werGoodCoreaAct extends BaseActivity implements View.OnClickListener {
    public String label = "coefficient ofsunshine spacing";
    public boolean enabled = false;
    public TextView linkView;
    public ComponentName chosenComponent;
    public String componentFlatName;
    public HashSet<Integer> visitedIndices = new HashSet();
    public   String tag = "commutator";
    public   int counter = 15338;
    public   String text = "sdfertgrtht565555";
    /**
     * Prints whether str reads the same reversed. The elapsed time is printed only for a
     * non-palindrome, because the palindrome branch returns first.
     */
    public static  void checkPalindrome(String str){
        long startTime=System.currentTimeMillis();//获取开始时间
        if(new StringBuffer(str).reverse().toString().equals(str)){
            System.out.println(str+"是回文");
            return;
        }
        System.out.println(str+"不是回文");
        long endTime=System.currentTimeMillis(); //获取结束时间
        System.out.println("耗时："+(endTime-startTime));
    }
    /**
     * Sorts the ints loaded from the data_bubble_sort array resource with BubbleSort, then clears
     * enabled through safeDisable.
     */
    public final void runBubbleSortDemo() {
        int[] ints = getResources().getIntArray(R.array.data_bubble_sort);
        BubbleSort.bubbleSort(ints);
        safeDisable();
    }




    public final void openPopup() {
        showPopup(new RatingDialog(this));
    }

    /**
     * Rebuilding text from itself keeps a non-null value. The catch reaches runDemo only when
     * enabled is true, counter is 0 and text equals the literal.
     */
    public  void refreshText() {
        try {
            text = "" + text;
        } catch (Exception e) {
            if (enabled && counter == 0 && "sdfsdfsdfserfewf".equals(text)) {
                runDemo();
            }
        }
    }
    public    void disableFlag() {
        enabled = false;
    }
    public final void safeDisable() {
        try {
            disableFlag();
        } catch (Exception e) {
                incrementCounter();
            }
        }
    public final void refreshFallback() {
        refreshText();
    }

    public final void incrementCounter() {
        try {
            counter++;
        } catch (Exception e) {
                refreshFallback();
            }
        }
    public final void runDemo() {
        int[] nums = new int[] {1, 2};
        // isDebug defaults to false, so the palindrome check of tag is skipped unless the static
        // flag is set.
        if (isDebugEnabled()) {
            checkPalindrome(tag);
        }
        // The same array serves as both the xor source and the values, so k is 1 xor 2 = 3 and
        // both distinct values come back.
        computeSequence(nums,nums);
    }

    public final boolean isDebugEnabled() {
        return isDebug;
    }


    public static boolean isDebug=false;
    /**
     * The shared text is the store listing prefix joined to the app's package name with %s%s.
     */
    public final void shareApp() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, String.format("%s%s", "https://play.google.com/store/apps/details?id=","com.led.flashlight.superbright.mutifunction"));
        launchChooser(share);
    }

    /**
     * Indices at or past list.size() are skipped, so a k larger than the number of distinct values
     * yields fewer keys.
     */
    public void addKeyIfPresent(int i, List<Map.Entry<Integer, Integer>> list, List<Integer> keys) {
        if (i < list.size()) {
            addKey(keys, list, i);
            if (chosenComponent != null) {
                chosenComponent.describeContents();
            }
        }
    }

    /**
     * Records the intent's explicit component, if any. The ACTION_SEND intent from shareApp has
     * none, so chosenComponent becomes null. If no activity can handle the chooser, the exception
     * is caught and its stack trace printed.
     */
    public void launchChooser(Intent data) {
        if (data != null)
            chosenComponent = data.getComponent();
        data.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(Intent.createChooser(data, "Choose the share way"));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.binder;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.open_underwater:
                startActivity(new Intent(this, nRuleCheckingIn.class));
                break;
            case R.id.incomingdegre:
                finish();
                break;
            case R.id.computeraideddr:
                shareApp();
                break;
            case R.id.threephasefaul:
                openPopup();
                break;
            default:
                runBubbleSortDemo();
        }
    }
    /**
     * Reads linkView, so applyLayout must already have found the open_underwater view, or this
     * call throws NullPointerException.
     */
    @Override
    public void onInitData() {
        super.onInitData();
        findViewById(R.id.incomingdegre).setOnClickListener(this);
        findViewById(R.id.computeraideddr).setOnClickListener(this);
        findViewById(R.id.threephasefaul).setOnClickListener(this);
        linkView.setOnClickListener(this);
    }

    @Override
    public void applyLayout() {
        super.applyLayout();
        TextView textView = findViewById(R.id.egreeofcompensa);
        textView.setText(R.string.close_powerangl);
        linkView = findViewById(R.id.open_underwater);
        // setFlags replaces the paint's existing flags instead of adding to them, leaving only the
        // underline flag set.
        linkView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

    }

    /**
     * True when an index holding zero is reachable from node by jumps of arr[node] either way; an
     * out-of-range node gives false. visitedIndices persists on the instance, so indices entered by
     * earlier calls count as dead ends.
     */
    public final boolean canReach(int[] arr, int node) {
        boolean res = false;
        if (node >= 0 && node < arr.length) {
            if (arr[node] == 0) {
                return true;
            }
            if (visitedIndices.contains(node)) {
                return false;
            }
            visitedIndices.add(node);
            res = canReach(arr, node + arr[node]) || canReach(arr, node - arr[node]);
        }
        return res;
    }

    public final List<Integer> topFrequent(int[] nums, int k) {
        HashMap<Integer, Integer> map = new HashMap<>();
        for (int i = 0; i < nums.length; i++) {
            map.put(nums[i], map.containsKey(nums[i]) ? 1 + map.get(nums[i]) : 1);
        }
        List<Map.Entry<Integer, Integer>> list = new ArrayList<Map.Entry<Integer, Integer>>(map.entrySet());


        // Sort order comes from CoreComparator, built with this activity; collectTopKeys then
        // takes entries from the front.
        Collections.sort(list, new CoreComparator(this));


        List<Integer> res = new ArrayList<>();
        collectTopKeys(k, list, res);
        return res;
    }

    public void addKey(List<Integer> keys, List<Map.Entry<Integer, Integer>> list, int i) {
        keys.add(list.get(i).getKey());
    }


    /**
     * The xor of nums sets how many keys are taken, while frequencies and reachability use values;
     * runDemo passes the same array for both. counter ends as 1 for any nextI of 2 or more and as
     * 0 for nextI 1.
     */
    public void computeSequence(int[] nums, int[] values) {
        int xor = 0;
        for (int i : nums) {
            xor ^= i;
        }


        // runDemo's {1, 2} gives xor 3, which is above the two distinct values, so both keys come
        // back. An xor of 0 or less, or an empty values array, leaves the list empty and get(0)
        // throws.
        List<Integer> kFrequent = topFrequent(values, xor);


        int nextI = kFrequent.get(0);

        // Keeps the flattened name of the component launchChooser last recorded; componentFlatName
        // stays unchanged while chosenComponent is null.
        if (chosenComponent != null) {
            componentFlatName = chosenComponent.flattenToString();
        }
        // For {1, 2}, index 1 jumps to 3 or -1 and index 2 is out of range, so text gains "false"
        // either way.
        boolean reachable = canReach(values, nextI);
        text += reachable;


        // Alternates n and -n, then zeroes the last slot for an odd length: nextI 4 gives {1, -1,
        // 2, -2}, and nextI 3 gives {1, -1, 0}.
        int[] arr = new int[nextI];
        for (int i = 0,n = 1;i < nextI;i++) {
            if (i % 2 == 0) {
                arr[i] = n;
            } else {
                arr[i] = -n;
                n++;
            }
        }
        if (nextI % 2 == 1){
            arr[nextI - 1] = 0;
        }
        counter = arr[0];
    }

    /**
     * Calls addKeyIfPresent k times; a k of 0 or less adds nothing.
     */
    public void collectTopKeys(int k, List<Map.Entry<Integer, Integer>> list, List<Integer> keys) {
        for (int i = 0; i < k; i++) {
            addKeyIfPresent(i, list, keys);
        }
    }


    public void showPopup(RatingDialog ratingDialog) {
        ratingDialog.show();

    }

}
