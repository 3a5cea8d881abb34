package com.bridabex.subtemp.loadconfiguration.core.updaters

/**
 * One run of a configuration update, handed to each updater of that run.
 */
class UpdateSession
