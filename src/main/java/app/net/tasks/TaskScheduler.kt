package app.net.tasks

// okhttp's task runner: one class with tasks.TaskQueueRunner.
typealias TaskScheduler = tasks.TaskQueueRunner
