package io.telrarel.orknux.orkbox.session

/** File service of [io.telrarel.orknux.orkbox.Orkbox]; file work goes through the session's sandbox. */
class FileService
