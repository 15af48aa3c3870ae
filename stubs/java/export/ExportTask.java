// Stand-in for a Google Mobile Ads SDK internal (not served): only the members AnimationHost uses.
package export;

public class ExportTask {
    public String inputPath;
    public String outputPath;
    public Object options;
    public ExportLogger logger;

    public static ExportTask create(String inputPath, String outputPath, boolean record, Object options) {
        ExportTask task = new ExportTask();
        task.inputPath = inputPath;
        task.outputPath = outputPath;
        task.options = options;
        return task;
    }

    public void execute() {
    }

    public static class ExportLogger {
        public void report(int code, long durationMs, Throwable error) {
        }
    }
}
