/*
 * Declares an empty class that holds no state and defines no behavior.
 */
package evderia.birthdays.Commands;

public class Month {
}
