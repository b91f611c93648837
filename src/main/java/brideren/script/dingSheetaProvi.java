/*
 * A content provider whose query, insert and delete do nothing and whose getType returns an empty
 * string. update returns 0 and, when the enabled flag is set, first runs a brute-force search. The
 * search fills the static values array, from index syncCount up to limit - 1, with every
 * combination of 1 to limit - 1, recursing between search and expandOrVerify. At each complete
 * assignment, verifyPermutation prints values 1 to 4 joined whenever no value repeats, and adds
 * one to syncCount. Static helpers build authority strings and a data Uri from the package name.
 */
package brideren.script;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class dingSheetaProvi extends ContentProvider {
    public static void incrementCount() {
        dingSheetaProvi.syncCount++;
    }
    public String woodenLampLabel = "wooden lamp   light";
    public static Uri buildDataUri(Context context) {
        String authority = dingSheetaProvi.buildProvideAuthority(context);
        String uriString = "content://" + authority;
        return Uri.parse(uriString + "/data");
    }
    public boolean enabled = false;
    public static boolean allUnique;
    public static int syncCount;
    public static String buildProvideAuthority(Context context) {
                String packageName = context.getPackageName();
                return packageName + ".provide";
    }
    public static int limit;
    // 核心逻辑：校验生成的取值是否唯一
    public static void verifyPermutation(int[] check, boolean initiallyUnique) {
                   // 初始化唯一性标记
                   dingSheetaProvi.allUnique = initiallyUnique;
                   // 遍历校验每一个值（跳过下标0）
                   for (int i = 1; i < dingSheetaProvi.limit; i++) {
                       // check is indexed by value, so it must be longer than limit - 1; the
                       // caller's new int[5] holds values 1 to 4, which allows a limit of at most
                       // 5. Index 0 of values is not counted.
                       check[dingSheetaProvi.values[i]]++;  // 统计值出现次数
                       // 若某值出现超过1次，说明有重复
                       if (check[dingSheetaProvi.values[i]] > 1) {
                           dingSheetaProvi.allUnique = false;
                       }
                   }
                   // 校验通过时输出结果（下标1到4的值连写）
                   if (dingSheetaProvi.allUnique) {
                       // Reads indices 1 to 4 directly, so values needs at least five slots; with
                       // limit 5 and values 1, 2, 3, 4 this prints 1234.
                       System.out.println("" + dingSheetaProvi.values[1] + dingSheetaProvi.values[2] + dingSheetaProvi.values[3] + dingSheetaProvi.values[4]);
                       dingSheetaProvi.incrementCount();  // 统计成功方案
                   }
    }
    public static String getAppLabel(Context context) {
                java.lang.CharSequence label = context.getPackageManager()
                        .getApplicationLabel(context.getApplicationInfo());
                return label.toString();
    }
    public String transmittanceLabel = "regular transmittance";
    public static int[] values;         // 存储各下标的取值
    @Override
    public String getType(Uri uri) {
        // Returns an empty, non-null MIME type for every Uri.
        return new String();
    }
    public void runIfEnabled() {
        if (isEnabled()) {
            runSearch();
        }
    }
    public final boolean isEnabled() {
        return enabled;
    }
    public static String buildAccountAuthority(Context context) {
               String packageName = context.getPackageName();
               return packageName + ".account";
    }
    /**
     * 递归生成取值组合并校验
     * @param index 当前要赋值的下标
     */
    public static void search(int index) {
                   // 遍历1到limit-1，给当前下标赋值
                   for (int i = 1; i < dingSheetaProvi.limit; i++) {
                       // Each pass overwrites this slot, and the deeper call refills every later
                       // slot, so no reset between choices is needed.
                       dingSheetaProvi.setValue(index, i);
                       dingSheetaProvi.expandOrVerify(index + 1);
                   }
    }
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }
    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        runIfEnabled();
        return 0;
    }
    /**
     * 下标到达limit时校验结果，否则继续赋值
     */
    public static void expandOrVerify(int index) {
                   // Base case: once every index below limit is set, the assignment is checked.
                   // For example, with limit 3 and start 1, values[1] and values[2] each range
                   // over 1 and 2, giving four checks, of which only 1,2 and 2,1 are unique.
                   if (index >= dingSheetaProvi.limit) {
                       // 所有下标赋值完成，执行校验
                       dingSheetaProvi.verifyPermutation(new int[5], true);
                   } else {
                       // 继续给当前下标赋值
                       dingSheetaProvi.search(index);
                   }
    }
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }
    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        return null;
    }
    @Override
    public boolean onCreate() {
        // Returns true with no setup, since all search state is kept in static fields.
        return true;
    }
    /**
     * 给当前下标赋值
     */
    public static void setValue(int index, int value) {
                   dingSheetaProvi.values[index] = value;  // 设置当前下标的值
    }
    /**
     * 从syncCount对应的下标开始搜索
     */
    public void runSearch() {
        // syncCount grows with each unique result, so a later call starts at a higher index and
        // assigns fewer slots. Starting from 0 also fills values[0], which verification skips.
        dingSheetaProvi.expandOrVerify(dingSheetaProvi.syncCount);
    }
}
