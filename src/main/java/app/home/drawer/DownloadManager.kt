package app.home.drawer

/** Registered in the drawer's screen module ([app.di.ModuleConfig]); built by its factory, used by no screen yet. */
class DownloadManager
