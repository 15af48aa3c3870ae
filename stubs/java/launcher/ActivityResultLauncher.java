// Stand-in for androidx.activity ActivityResultLauncher as the activityresult copies extend it (without its abstract members).
package launcher;

public abstract class ActivityResultLauncher {
}
