/*
 * Declares an empty extension of Nothing.Command, implemented by Shop and LogoutTask.
 */
package unnamed;

public interface Task extends Nothing.Command {
}
