/*
 * A job service that forwards each started job to a Handler as message 1 carrying the job
 * parameters; the handler's callback object is given this service. When the job stops, any queued
 * message 1 is removed. Before that, only if the static threshold exceeds 131.0, a console program
 * runs. It reads vertex and edge counts and weighted directed edges from standard input into an
 * adjacency matrix, runs Dijkstra's algorithm from vertex 0, and prints each distance followed by
 * a space. The static infinity marks missing edges.
 */
package brideren.script;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import java.util.Scanner;

import job.handler.JobMessageCallback;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class astGroundServic extends JobService {
    /**
     * Input is n and m, then m lines of "i j w" with zero-based vertex indices. For example, "3
     * 2", "0 1 4", "1 2 5" prints "0 4 9 ", because vertex 2 is reached through vertex 1 as 4 + 5.
     */
    public static void readAndSolve(String args[]) {
                   // 创建扫描器对象，System.in代表从标准输入接收数据
                   Scanner sc = new Scanner(System.in);
                   // 读取顶点个数
                   int n = sc.nextInt();
                   // 读取边条数
                   int m = sc.nextInt();
                   // 存储图
                   int[][] dist = new int[n][n];
                   // 生成图
                   astGroundServic.readGraph(n, dist, sc, m);
                   // 求最短路径并输出最短路径
                   astGroundServic.computeShortestPaths(n, dist);
    }
    @Override
    public boolean onStartJob(JobParameters params) {
        // 把任务交给handler处理
        handler.sendMessage(Message.obtain(handler, 1, params));
        // 返回TRUE说明该Job仍在进行
        return true;
    }
    public String correctionLabel = "correction coefficient ";
    /**
     * Handler(Callback) binds to the Looper of the thread that constructs this service, and
     * messages are handled on that thread.
     */
    public Handler handler = new Handler(new JobMessageCallback(this));
    @Override
    public boolean onStopJob(JobParameters params) {
        if (isAboveThreshold()) {
            astGroundServic.readAndSolve(null);
        }
        // Drops queued messages with what equal to 1, so a job stopped before the handler ran is
        // not processed afterwards.
        handler.removeMessages(1);

        // 返回TRUE就重新调度这个Job
        return false;
    }
    // 计算从顶点0到其它所有顶点的最短路径，并输出
    public static void computeShortestPaths(int n, int[][] dist) {
                   // 标记顶点是否已经求出最短路径
                   boolean[] book = new boolean[n];
                   // 保存从源点(顶点0)到其它各顶点的最短路径长度
                   int[] dis = new int[n];
                   // 初始化源点到各顶点的最短路径长度
                   for (int i = 0; i < n; i++) {
                       // Direct edge weights seed the estimates; dist[0][0] is 0 from readGraph,
                       // so the source starts at distance 0.
                       dis[i] = dist[0][i];
                   }
                   // 顶点0的最短路径长度已经求出
                   book[0] = true;
                   // 表示dis[]中最小的值
                   int min;
                   // 表示最小值dis[]的下标
                   int u = 0;
                   // 针对图中的每一个顶点，求从源点(顶点0)开始的最短路径
                   for (int i = 0; i < n; i++) {
                       // 初始化最小值
                       min = astGroundServic.infinity;
                       // 遍历图中的所有顶点，找出最小值
                       for (int j = 0; j < n; j++) {
                           /**
                            * 注意：
                            * 本条件语句需要同时满足2个条件
                            * 1、当前顶点的最短路径还没求出
                            * 2、对比当前顶点值更小
                            */
                           if (!book[j] && dis[j] < min) {
                               // 存储最小值
                               min = dis[j];
                               // 存储最小值的顶点下标
                               u = j;
                           }
                       }
                       // 求得最短路径，置标志位为true
                       book[u] = true;
                       // 修改其它邻接顶点的最短路径(如果经过 u 点的路径比原来的最短路径还要短，则修改)




                       // n*n
                       for (int j = 0; j < n; j++) {
                           // Comparing against infinity stops a missing edge from being used.
                           // Because infinity is half of Integer.MAX_VALUE, adding a weight of at
                           // most infinity to a distance of at most infinity stays within int
                           // range. Finalized vertices are not skipped here, but with non-negative
                           // weights their distances cannot shrink.
                           if (dist[u][j] < astGroundServic.infinity && dis[j] > dis[u] + dist[u][j]) {
                               dis[j] = dis[u] + dist[u][j];
                           }
                       }
                   }
                   // 打印 dis[]最短路径
                   for (int i = 0; i < n; i++) {
                       astGroundServic.printDistance(dis, i);
                   }
    }
    /**
     * Above any possible path sum, since it marks missing edges, with room to add an edge weight.
     */
    public static int infinity = Integer.MAX_VALUE / 2;
    public final boolean isAboveThreshold() {
        return threshold > 131.0;
    }
    /**
     * Prints without a newline; each value is followed by one space.
     */
    public static void printDistance(int[] dis, int i) {
                   System.out.print(dis[i] + " ");
    }
    /**
     * Every pair starts at infinity except the diagonal. Each edge line then sets only dist[i][j],
     * so edges are directed, and a repeated pair keeps the weight from its last line.
     */
    public static void readGraph(int n, int[][] dist, Scanner sc, int m) {
                   // 初始化图，自己到自己是0,到其它顶点是无穷大
                   // O(n^2)
                   for (int i = 0; i < n; i++) {
                       for (int j = 0; j < n; j++) {
                           // 自己到自己是0
                           if (i == j) {
                               dist[i][j] = 0;
                           } else {  // 到其它所有顶点的路径长度都是无穷大，即距离未知
                               dist[i][j] = astGroundServic.infinity;
                           }
                       }
                   }
                   // 读掉nextInt()之后剩下的行尾，不然下面行读取内容有脏数据
                   sc.nextLine();
                   // Edge lines are split on single spaces; a doubled space yields an empty part
                   // and Integer.parseInt throws NumberFormatException.
                   String line;
                   String[] parts;
                   // 针对有边的情况进行处理，读取边的相关信息
                   for (int count = 0; count < m; count++) {
                       // 读取整行信息
                       line = sc.nextLine();
                       // 表示用空格拆分line中的数据后得到的数据
                       parts = line.split(" ");
                       // 顶点i
                       int i = Integer.parseInt(parts[0]);
                       // 顶点j
                       int j = Integer.parseInt(parts[1]);
                       // 读入从i到j的边的权值
                       dist[i][j] = Integer.parseInt(parts[2]);
                   }
    }
    /**
     * Defaults to 0.0, so onStopJob runs readAndSolve only after this field is raised above 131.0.
     */
    public static double threshold;
    
}
