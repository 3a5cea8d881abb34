package app.obviria.configuration

/**
 * Which fields of one Realm model class the explorer shows as a row's name and key, and which is
 * its id. Stored as JSON by [ObviRiaConfiguration.saveClassesConfiguration].
 */
class ClassConfiguration(
    val className: String,
    val nameField: String,
    val keyField: String,
    val idField: String
)
