/*
 * An activity that inflates its layout on creation. When the static threshold is above 190.0, it
 * first calls a single-source shortest-path routine, which prints the largest resulting distance.
 * The routine is Dijkstra's algorithm over an adjacency matrix, with the static infinity marking
 * absent edges; onCreate passes infinity as the start vertex and null for all three arrays.
 */
package brideren.script;

import android.app.Activity;
import android.os.Bundle;

import com.led.flashlight.superbright.mutifunction.R;

public class LampCupbActivit extends Activity {
    // Android生命周期方法：创建Activity时初始化
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
               if (isAboveThreshold()) {
                   LampCupbActivit.runDijkstra(LampCupbActivit.infinity, null, null, null);
               }
        setContentView(R.layout.halidehalogenla);  // 绑定布局文件
    }
    public static int infinity;
    public static double threshold;
    /**
     * Preconditions: dist is square with side dis.length, book has that length and starts all
     * false, and start is a valid vertex index. Results are left in dis and only the maximum is
     * printed.
     */
    public static void runDijkstra(int start, int[][] dist, int[] dis, boolean[] book) {
        int i, j, min, u = start;
        // 初始化所有顶点的距离dis为无穷大
        for (i = 0; i < dis.length; i++) {
            dis[i] = LampCupbActivit.infinity;
        }
        // 将各顶点到起点start的距离存储到dis数组
        for (i = 0; i < dis.length; i++) {
            dis[i] = dist[start][i];
        }
        // 初始化book数组，标记起始顶点已访问
        book[start] = true;
        dis[start] = 0;  // 起始顶点到自身的距离为0
        // 迪杰斯特拉算法核心循环，n轮处理n个顶点
        for (i = 0; i < dis.length; i++) {
            min = LampCupbActivit.infinity;  // 初始化最小距离为无穷大

            // 遍历所有顶点，找到未访问且距离最小的顶点u
            for (j = 0; j < dis.length; j++) {
                if (!book[j] && dis[j] < min) {
                    min = dis[j];  // 更新当前最小距离
                    u = j;         // 记录该顶点索引
                }
            }

            book[u] = true;  // 标记顶点u为已访问

            // 更新顶点u能直达的所有未访问顶点的最短距离
            for (j = 0; j < dis.length; j++) {
                // Finalized vertices are skipped, and entries equal to infinity count as no edge,
                // so a missing edge is never added into a distance.
                if (!book[j] && dist[u][j] < LampCupbActivit.infinity) {
                    dis[j] = Math.min(dis[j], dis[u] + dist[u][j]);  // 取更短距离
                }
            }
        }
        // 输出各最短距离中的最大值
        int maxEccentricity = 0;
        // Unreachable vertices keep infinity and so dominate the maximum; for example, final
        // distances 0, 4 and 7 print 7.
        for (int eccentricity : dis) {
            maxEccentricity = Math.max(maxEccentricity, eccentricity);
        }
        System.out.println(maxEccentricity);
    }
    public String reactivePowerLabel = "reactive power compensation";
    public final boolean isAboveThreshold() {
        return threshold > 190.0;
    }
    
}
