package app.init.plugin

import app.ui.fade.ViewTransitions

// Returns the shared instance held by the class's companion.
fun viewTransitions(): ViewTransitions = ViewTransitions.Companion.getInstance()
