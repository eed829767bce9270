package io.telrarel.orknux.orkbox.session

/** File service of [io.telrarel.orknux.orkbox.Orkbox]; file jobs go through the session's sandbox. */
class FileService
