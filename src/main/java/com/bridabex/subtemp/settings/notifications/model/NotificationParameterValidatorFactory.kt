package com.bridabex.subtemp.settings.notifications.model

/**
 * The validators registered at app start, by parameter type (see ParametersValidatorUtil).
 */
object NotificationParameterValidatorFactory {

    private val validators = HashMap<String, NotificationParameterValidator>()

    @JvmStatic
    fun addValidator(type: String, validator: NotificationParameterValidator) {
        validators[type] = validator
    }

    @JvmStatic
    fun getValidator(type: String): NotificationParameterValidator? = validators[type]
}
