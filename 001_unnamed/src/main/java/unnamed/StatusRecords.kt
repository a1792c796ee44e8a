package unnamed

import com.cyrelio.maafw.runner.RunLogKind

/**
 * Which log lines feed the run's status line: the plain and the focus messages.
 */
object StatusRecords {
    fun isStatusLine(record: RunLogEntry): Boolean = record.kind == RunLogKind.Info || record.kind == RunLogKind.Focus
}
