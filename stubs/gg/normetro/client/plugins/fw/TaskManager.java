// Stand-in for the client's task framework, not the real client. A pass runs the tasks from the
// highest priority down, equal priorities in the order registered; a blocking task that acts ends
// the pass; an exception from a task is logged and the pass goes on; once stopped, no task runs.
package gg.normetro.client.plugins.fw;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TaskManager {
    private static final Logger log = LoggerFactory.getLogger(TaskManager.class);

    private final List<Task> tasks = new ArrayList<>();
    private String currentTask;
    private boolean stopped;

    private static TaskDesc desc(Task task) {
        return task.getClass().getAnnotation(TaskDesc.class);
    }

    public void register(Task task) {
        tasks.add(task);
        tasks.sort(Comparator.comparingInt(t -> -desc(t).priority()));
    }

    public void runPass() {
        for (Task task : tasks) {
            if (stopped) {
                return;
            }
            try {
                if (task.run()) {
                    currentTask = desc(task).name();
                    if (desc(task).blocking()) {
                        return;
                    }
                }
            } catch (RuntimeException e) {
                log.warn("Task '{}' failed", desc(task).name(), e);
            }
        }
    }

    /** The name of the task that last acted. */
    public String getCurrentTask() {
        return currentTask;
    }

    public void stop() {
        stopped = true;
    }

    public boolean isStopped() {
        return stopped;
    }
}
