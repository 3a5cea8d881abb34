/*
 * Realm model of one action in a measurement session. Its typed value is kept in a few plain
 * columns: floatValue, dateValue, boolValue and textInputValue. getValue and setValue translate
 * between those columns and ActionValue, choosing by the result variable of the action's node. The
 * measuring method and the recognition status are enums stored by name, and each falls back to a
 * default when the name matches nothing. Deletion goes through the DeleteRules visitor like the
 * other models.
 */
package com.bridabex.subtemp.realm.pojos;

import com.bridabex.subtemp.realm.interfaces.DeleteRules;
import com.bridabex.subtemp.realm.interfaces.DeleteRulesVisitor;
import com.bridabex.subtemp.utilities.Constants;
import com.bridabex.subtemp.utilities.MeasurementVariable;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.util.Date;

/**
 * An action taken in a measurement session: the node it answers, who took it, when, and the value recorded.
 */
public class Action extends RealmObject implements DeleteRules {
    @PrimaryKey @Required private String id;
    private ActionNode actionNode;
    private MeasurementSession measurementSession;
    @Required private Date date;
    private ActionNode preComputedNextActionNode;
    @Required private String autoRecognized = "";
    @Required private String methodString = "";
    @Required private String userKey = "";
    @Required private String userName = "";
    @Required private String pictureUrl = "";
    private int order;
    private String remotePictureUrl;
    private MeasurementProgram workflow;
    /**
     * Shared by temperature (in Celsius), sanitizer ppm, duration and number values. Null means
     * nothing was recorded, and getValue then returns NONE for every one of these kinds except
     * temperature.
     */
    private Float floatValue;
    private Date dateValue;
    /**
     * A primitive, so it defaults to false; a BINARY action therefore always has a value.
     */
    private boolean boolValue;
    @Required private String textInputValue = "";
    private String validRanges;
    private Boolean isSensorLinked;
    /**
     * Null is read as in range by isInRange.
     */
    private Boolean preComputedIsInRange;
    private boolean notMeasured;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ActionNode getActionNode() {
        return actionNode;
    }

    public void setActionNode(ActionNode actionNode) {
        this.actionNode = actionNode;
    }

    public MeasurementSession getMeasurementSession() {
        return measurementSession;
    }

    public void setMeasurementSession(MeasurementSession measurementSession) {
        this.measurementSession = measurementSession;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public ActionNode getPreComputedNextActionNode() {
        return preComputedNextActionNode;
    }

    public void setPreComputedNextActionNode(ActionNode preComputedNextActionNode) {
        this.preComputedNextActionNode = preComputedNextActionNode;
    }

    public String getAutoRecognized() {
        return autoRecognized;
    }

    public void setAutoRecognized(String autoRecognized) {
        this.autoRecognized = autoRecognized;
    }

    public String getMethodString() {
        return methodString;
    }

    public void setMethodString(String methodString) {
        this.methodString = methodString;
    }

    public String getUserKey() {
        return userKey;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getRemotePictureUrl() {
        return remotePictureUrl;
    }

    public void setRemotePictureUrl(String remotePictureUrl) {
        this.remotePictureUrl = remotePictureUrl;
    }

    public MeasurementProgram getWorkflow() {
        return workflow;
    }

    public void setWorkflow(MeasurementProgram workflow) {
        this.workflow = workflow;
    }

    public Float getFloatValue() {
        return floatValue;
    }

    public void setFloatValue(Float floatValue) {
        this.floatValue = floatValue;
    }

    public Date getDateValue() {
        return dateValue;
    }

    public void setDateValue(Date dateValue) {
        this.dateValue = dateValue;
    }

    public boolean isBoolValue() {
        return boolValue;
    }

    /**
     * Returns the same field as isBoolValue.
     */
    public boolean getBoolValue() {
        return boolValue;
    }

    public void setBoolValue(boolean boolValue) {
        this.boolValue = boolValue;
    }

    public String getTextInputValue() {
        return textInputValue;
    }

    public void setTextInputValue(String textInputValue) {
        this.textInputValue = textInputValue;
    }

    public String getValidRanges() {
        return validRanges;
    }

    public void setValidRanges(String validRanges) {
        this.validRanges = validRanges;
    }

    public Boolean getIsSensorLinked() {
        return isSensorLinked;
    }

    public void setIsSensorLinked(Boolean isSensorLinked) {
        this.isSensorLinked = isSensorLinked;
    }

    public Boolean getPreComputedIsInRange() {
        return preComputedIsInRange;
    }

    public void setPreComputedIsInRange(Boolean preComputedIsInRange) {
        this.preComputedIsInRange = preComputedIsInRange;
    }

    public boolean isNotMeasured() {
        return notMeasured;
    }

    /**
     * Returns the same field as isNotMeasured.
     */
    public boolean getNotMeasured() {
        return notMeasured;
    }

    public void setNotMeasured(boolean notMeasured) {
        this.notMeasured = notMeasured;
    }

    /** Time after an action's expected completion before the server treats it as missed, in milliseconds. */
    public static final long EXPIRY_TIMEOUT = 5 * 60 * 1000L;

    /**
     * Hands itself to the visitor's Action overload; in DeleteRulesVisitorImpl that removes only
     * this action.
     */
    @Override
    public void delete(DeleteRulesVisitor visitor) {
        visitor.delete(this);
    }

    /** In range unless the branch chosen for the value said otherwise. */
    public boolean isInRange() {
        // Both null and true give true; only an explicit false is out of range.
        return preComputedIsInRange == null || preComputedIsInRange;
    }

    /** The value recorded, in the kind the node's variable calls for. */
    public ActionValue getValue() {
        // An action with no node is treated as having variable NONE, so it yields
        // ActionValue.NONE.
        MeasurementVariable variable = actionNode != null ? actionNode.getResultVariable() : MeasurementVariable.NONE.INSTANCE;
        // Temperature always gives a TEMPERATURE value, which holds null when nothing was
        // recorded. Sanitizer, expiration, duration and number fall through to NONE when their
        // column is null.
        if (variable instanceof MeasurementVariable.TEMPERATURE) return floatValue == null ? new ActionValue.TEMPERATURE(null) : new ActionValue.TEMPERATURE(new Temperature(floatValue));
        if (variable instanceof MeasurementVariable.SANITIZER && floatValue != null) return new ActionValue.SANITIZER(floatValue);
        if (variable instanceof MeasurementVariable.EXPIRATION_DATE && dateValue != null) return new ActionValue.EXPIRATION(dateValue);
        // Binary and text input always give a value, from the false default or the empty string.
        if (variable instanceof MeasurementVariable.BINARY) return new ActionValue.BINARY(boolValue);
        // longValue cuts off the fraction; a stored 90.7 becomes 90.
        if (variable instanceof MeasurementVariable.DURATION && floatValue != null) return new ActionValue.DURATION(floatValue.longValue());
        if (variable instanceof MeasurementVariable.TEXT_INPUT) return new ActionValue.TEXT_INPUT(textInputValue);
        // The variable goes along with the number, so the value carries the variable's own
        // settings.
        if (variable instanceof MeasurementVariable.NUMBER && floatValue != null) return new ActionValue.NUMBER(floatValue, (MeasurementVariable.NUMBER) variable);
        // Also reached for NONE and for any variable not matched above.
        return ActionValue.NONE.INSTANCE;
    }

    /** Stores a value in the field its kind is kept in. */
    public void setValue(ActionValue value) {
        // Writes only the column for the value's kind and leaves the others as they were. NONE or
        // any other kind not listed changes nothing.
        if (value instanceof ActionValue.TEMPERATURE) {
            Temperature temperature = ((ActionValue.TEMPERATURE) value).getTemperature();
            // Stored in Celsius; a TEMPERATURE with no temperature sets floatValue to null.
            floatValue = temperature == null ? null : temperature.getCelciusValue();
        } else if (value instanceof ActionValue.SANITIZER) {
            floatValue = ((ActionValue.SANITIZER) value).getPpm();
        } else if (value instanceof ActionValue.EXPIRATION) {
            dateValue = ((ActionValue.EXPIRATION) value).getDate();
        } else if (value instanceof ActionValue.BINARY) {
            boolValue = ((ActionValue.BINARY) value).getBool();
        } else if (value instanceof ActionValue.DURATION) {
            // The long is narrowed to float, which holds whole numbers exactly only up to
            // 16,777,216.
            floatValue = (float) ((ActionValue.DURATION) value).getDuration();
        } else if (value instanceof ActionValue.TEXT_INPUT) {
            textInputValue = ((ActionValue.TEXT_INPUT) value).getTextInput();
        } else if (value instanceof ActionValue.NUMBER) {
            floatValue = ((ActionValue.NUMBER) value).getNumber();
        }
    }

    /** How the value was measured, stored by name in methodString; MANUAL when it names no method. */
    public Constants.MeasurementMethod getMethod() {
        // Matches exact, case-sensitive enum names. The default empty string, or any unknown name,
        // gives MANUAL.
        for (Constants.MeasurementMethod method : Constants.MeasurementMethod.values()) {
            if (method.name().equals(methodString)) return method;
        }
        return Constants.MeasurementMethod.MANUAL;
    }

    public void setMethod(Constants.MeasurementMethod method) {
        // Stores the enum's name, the form getMethod reads back.
        methodString = method.name();
    }

    /** Whether the item was recognized from the camera image, stored by name in autoRecognized; DISABLED otherwise. */
    public Constants.MeasurementAutoRecognized getAutoRecognitionStatus() {
        // Matched the same way; the empty default or an unknown name gives DISABLED. The status is
        // written only as a string through setAutoRecognized.
        for (Constants.MeasurementAutoRecognized status : Constants.MeasurementAutoRecognized.values()) {
            if (status.name().equals(autoRecognized)) return status;
        }
        return Constants.MeasurementAutoRecognized.DISABLED;
    }

    /** When, how and by whom an action is taken: the fields the action use case stamps on it. */
    public static class Metadata {
        /**
         * All fields are final and set once in the constructor. The method and status are held as
         * enums here, while Action stores them as names.
         */
        public final Date date;
        public final Constants.MeasurementAutoRecognized autoRecognized;
        public final Constants.MeasurementMethod method;
        public final String userName;
        public final String userKey;
        public final String pictureUrl;

        /**
         * Stores each argument as given, with no checks for null.
         */
        public Metadata(Date date, Constants.MeasurementAutoRecognized autoRecognized, Constants.MeasurementMethod method,
                        String userName, String userKey, String pictureUrl) {
            this.date = date;
            this.autoRecognized = autoRecognized;
            this.method = method;
            this.userName = userName;
            this.userKey = userKey;
            this.pictureUrl = pictureUrl;
        }
    }
}
