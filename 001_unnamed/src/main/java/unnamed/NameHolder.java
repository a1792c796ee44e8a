package unnamed;

/**
 * A task of the loaded project as a field shows it when it is picked (TaskDef).
 */
public interface NameHolder {
}
