// Stand-in for the client's task framework, not the real client: run() returns true when the task acted.
package gg.normetro.client.plugins.fw;

public abstract class Task {
    public abstract boolean run();

    protected void sleep(int millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
