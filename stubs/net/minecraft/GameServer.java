// Stand-in for the game's server: it runs the tasks handed to it.
package net.minecraft;

public class GameServer {
    public void execute(Runnable task) {
        // Runs the task at once; the game queues a task handed in from another thread.
        task.run();
    }
}
