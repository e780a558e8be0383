/*
 * Records slot-table navigation and node edits for a ComposerImpl into a ChangeList, batching them
 * before they become operations. Up and down moves collect in pendingUps and pendingDowns and are
 * written only by flush, as an Ups operation and then a Downs operation. A pending removal or move
 * is written by flushRemoves, which calls flush first so the queued navigation lands ahead of the
 * edit. seek and ensureGroupStarted write AdvanceSlotsBy and group-start operations, keeping
 * slotPosition in step. Each operation's int arguments are stored starting at the operations' e
 * index minus the int count a of the last opcode.
 */
package app.compose.changelist;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.c2_2;
import androidx.compose.runtime.changelist.ChangeList;
import androidx.compose.runtime.changelist.Operation$AdvanceSlotsBy;
import androidx.compose.runtime.changelist.Operation$Downs;
import androidx.compose.runtime.changelist.Operation$EnsureGroupStarted;
import androidx.compose.runtime.changelist.Operation$EnsureRootGroupStarted;
import androidx.compose.runtime.changelist.Operation$MoveNode;
import androidx.compose.runtime.changelist.Operation$RemoveNode;
import androidx.compose.runtime.changelist.Operation$Ups;
import androidx.compose.runtime.changelist.Operations;
import androidx.compose.runtime.j0_2;
import androidx.compose.runtime.r_2;

import com.bumptech.glide.e_2;

import java.util.ArrayList;

public final class ChangeTracker {
    public final ComposerImpl composer;
    /**
     * Slot position already covered by written AdvanceSlotsBy operations; seek only moves it
     * forward.
     */
    public int slotPosition;
    public ChangeList changeList;
    public boolean useRootGroup;
    /**
     * Objects queued for one Downs operation, in push order; an up() pops the newest one instead
     * of counting an up.
     */
    public final ArrayList pendingDowns;
    public int pendingUps;
    /**
     * -1 means no removal is pending; a positive pendingRemoveCount then describes a move from
     * pendingMoveFrom to pendingMoveTo instead.
     */
    public int pendingRemoveIndex;
    public int pendingRemoveCount;
    public int pendingMoveFrom;
    public int pendingMoveTo;
    public boolean rootGroupStarted;
    public final j0_2 groupKeyStack;

    public final void up() {
        // A pending removal or move is written before the navigation changes, so it applies where
        // it was queued.
        flushRemoves();
        ArrayList arrayList = this.pendingDowns;
        // An up after a queued down cancels it: downs [A, B] then up() leaves [A] with pendingUps
        // unchanged.
        if (!arrayList.isEmpty()) {
            arrayList.remove(arrayList.size() - 1);
        } else {
            this.pendingUps++;
        }
    }

    public final void flush() {
        // Ups is written before Downs, so pendingUps 2 with downs [X] gives Ups(2) followed by
        // Downs([X]).
        int ups = this.pendingUps;
        if (ups > 0) {
            ChangeList changeList = this.changeList;
            Operation operation = Operation$Ups.c;
            Operations operations = changeList.b;
            operations.I(operation);
            Operation[] opCodes = operations.b;
            // Store the count in the int argument slot of the operation just pushed.
            operations.d[operations.e - opCodes[operations.c - 1].a] = ups;
            this.pendingUps = 0;
        }
        ArrayList pendingDowns = this.pendingDowns;
        if (!pendingDowns.isEmpty()) {
            ChangeList changeList2 = this.changeList;
            Object[] array = pendingDowns.toArray(new Object[0]);
            if (array.length != 0) {
                Operation operation2 = Operation$Downs.c;
                Operations operations2 = changeList2.b;
                operations2.I(operation2);
                e_2.I(operations2, 0, array);
            }
            pendingDowns.clear();
        }
    }

    public final void flushRemoves() {
        int dist = this.pendingRemoveCount;
        if (dist > 0) {
            // A non-negative index selects RemoveNode(index, count); otherwise the count belongs
            // to a move and MoveNode(from, to, count) is written.
            int removeIndex = this.pendingRemoveIndex;
            if (removeIndex >= 0) {
                // flush runs first so queued ups and downs precede the edit in the change list.
                flush();
                ChangeList changeList = this.changeList;
                Operation operation = Operation$RemoveNode.c;
                Operations operations = changeList.b;
                operations.I(operation);
                Operation[] opCodes = operations.b;
                int argIndex = operations.e - opCodes[operations.c - 1].a;
                int[] dArray = operations.d;
                dArray[argIndex] = removeIndex;
                dArray[argIndex + 1] = dist;
                this.pendingRemoveIndex = -1;
            } else {
                int moveTo = this.pendingMoveTo;
                int moveFrom = this.pendingMoveFrom;
                flush();
                ChangeList changeList2 = this.changeList;
                Operation operation2 = Operation$MoveNode.c;
                Operations operations2 = changeList2.b;
                operations2.I(operation2);
                Operation[] opCodes2 = operations2.b;
                int argToIndex = operations2.e - opCodes2[operations2.c - 1].a;
                int[] dArray2 = operations2.d;
                // The move's first int argument is pendingMoveFrom, the second pendingMoveTo and
                // the third the count, whatever order the stores run in.
                dArray2[argToIndex + 1] = moveTo;
                dArray2[argToIndex] = moveFrom;
                dArray2[argToIndex + 2] = dist;
                this.pendingMoveFrom = -1;
                this.pendingMoveTo = -1;
            }
            // Both branches reset the pending state, so a second call with nothing queued writes
            // nothing.
            this.pendingRemoveCount = 0;
        }
    }

    public final void seek(boolean useParent) {
        ComposerImpl composer = this.composer;
        // The target is composer.G.i when useParent is true and composer.G.g otherwise. Example:
        // slotPosition 5 and target 8 write AdvanceSlotsBy(3) and set slotPosition to 8.
        int target = useParent ? composer.G.i : composer.G.g;
        int distance = target - this.slotPosition;
        if (distance < 0) {
            // A backward target reaches r_2.a with this message; if that returns, distance stays
            // negative and nothing is written.
            r_2.a("Tried to seek backward");
        }
        if (distance > 0) {
            ChangeList changeList = this.changeList;
            Operation operation = Operation$AdvanceSlotsBy.c;
            Operations operations = changeList.b;
            operations.I(operation);
            Operation[] opCodes = operations.b;
            operations.d[operations.e - opCodes[operations.c - 1].a] = distance;
            this.slotPosition = target;
        }
    }

    public final void ensureGroupStarted() {
        c2_2 table = this.composer.G;
        // Nothing is written unless table.c is positive and groupKeyStack.a(-2) differs from
        // table.i.
        if (table.c > 0 && this.groupKeyStack.a(-2) != table.i) {
            // rootGroupStarted keeps the root-group start from being written again, and it is
            // written only while useRootGroup is set; seek(false) first aligns the slot position.
            if (!this.rootGroupStarted && this.useRootGroup) {
                seek(false);
                ChangeList changeList = this.changeList;
                Operation operation = Operation$EnsureRootGroupStarted.c;
                changeList.b.I(operation);
                this.rootGroupStarted = true;
            }
            int location = table.i;
            if (location > 0) {
                androidx.compose.runtime.a_2 anchor = table.a(location);
                // The location is pushed on groupKeyStack before the operation is written, and the
                // anchor table gives for that location becomes the EnsureGroupStarted object
                // argument.
                this.groupKeyStack.c(location);
                seek(false);
                ChangeList changeList2 = this.changeList;
                Operation operation2 = Operation$EnsureGroupStarted.c;
                Operations operations = changeList2.b;
                operations.I(operation2);
                e_2.I(operations, 0, anchor);
                this.rootGroupStarted = true;
            }
        }
    }

    public final void removeNodes(int index, int count) {
        if (count > 0) {
            boolean valid;
            if (index >= 0) {
                valid = true;
            } else {
                valid = false;
            }
            // A negative index reaches r_2.a with the index in the message.
            if (!valid) {
                r_2.a("Invalid remove index " + index);
            }
            // Repeated removals at the same index merge: removeNodes(3, 1) then removeNodes(3, 2)
            // leave one pending RemoveNode(3, 3).
            if (this.pendingRemoveIndex == index) {
                this.pendingRemoveCount += count;
                return;
            }
            // A removal at a different index first writes the pending edit, so at most one removal
            // or move is held at a time.
            flushRemoves();
            this.pendingRemoveIndex = index;
            this.pendingRemoveCount = count;
        }
    }

    public ChangeTracker(ComposerImpl composer, ChangeList initialChangeList) {
        this.composer = composer;
        this.changeList = initialChangeList;
        this.groupKeyStack = new j0_2();
        this.useRootGroup = true;
        this.pendingDowns = new ArrayList();
        // -1 marks no pending removal or move; useRootGroup starts true so the first qualifying
        // ensureGroupStarted writes a root-group start.
        this.pendingRemoveIndex = -1;
        this.pendingMoveFrom = -1;
        this.pendingMoveTo = -1;
    }
}
