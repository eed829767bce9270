/*
 * Boots the Spring application and registers the configuration-properties classes found by
 * scanning its package tree.
 */
package io.telrarel.orknux

import org.springframework.boot.autoconfigure.SpringBootApplication
import org.springframework.boot.context.properties.ConfigurationPropertiesScan
import org.springframework.boot.runApplication

/** The Spring start of the connector and execution services. */
@SpringBootApplication
@ConfigurationPropertiesScan
class OrknuxApplication

fun main(args: Array<String>) {
    runApplication<OrknuxApplication>(*args)
}
