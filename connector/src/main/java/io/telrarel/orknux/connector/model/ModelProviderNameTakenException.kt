package io.telrarel.orknux.connector.model

/** Names only have to differ within one workspace. */
class ModelProviderNameTakenException(name: String) :
  RuntimeException("A provider named \"$name\" already exists in this workspace")
