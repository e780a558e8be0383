package scheduler

/** The transport runtime's executor, on which its start work (rescheduling stored events) runs. */
interface SchedulerExecutor : java.util.concurrent.Executor
