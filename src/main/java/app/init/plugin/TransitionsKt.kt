package app.init.plugin

// Returns the shared instance held by the class's companion.
fun viewTransitions(): ViewTransitions = ViewTransitions.Companion.getInstance()
