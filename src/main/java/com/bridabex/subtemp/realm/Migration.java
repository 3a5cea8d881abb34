/*
 * Upgrades a Realm database file's schema, one version at a time, from the version it was written
 * with up to the current model. migrate uses the DynamicRealm's RealmSchema and walks a single
 * ladder of if blocks. Each block matches one version number, makes that version's class and field
 * changes, and then increments oldVersion so that the next block matches. A realm found at version
 * 5 therefore runs every step from 5 through 72 in one call. Classes and fields are addressed by
 * name strings, so they must match the model classes exactly. When at least one step ran,
 * subclasses are told through onRealmMigrated.
 */
package com.bridabex.subtemp.realm;

import com.bridabex.subtemp.settings.MeasurementMode;
import com.bridabex.subtemp.utilities.ZYLog;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.util.Date;

/**
 * Abstract, so the code that builds the RealmConfiguration also decides what happens once a
 * migration has been applied. A subclass only has to implement onRealmMigrated; all the schema
 * work is done here.
 */
public abstract class Migration implements RealmMigration {
  /**
   * Called with the schema version stored in the file and the version configured by the app. The
   * blocks must stay in ascending version order, and a block for version N must leave oldVersion
   * at N+1, or every later block is skipped. A starting version with no matching block, such as 0
   * or anything above 72, runs no step, and the callback at the end does not fire.
   */
  @Override
  public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
    ZYLog.log("Realm Migrating Schema from " + oldVersion + " to " + newVersion);
    // Every step shares this one schema handle. get returns null for a class that is not in the
    // file, which steps 40, 41, 52, 53 and 54 check for before touching the class.
    RealmSchema schema = realm.getSchema();
    // version the migration started from, reported once any step was applied
    final long startVersion = oldVersion;
    // Version 1 replaces DayLog's isDirty flag with isFetched and fetchedRemoteLastUpdatedDate.
    // The values held in isDirty are dropped, not copied into the new fields.
    if (oldVersion == 1) {
      ZYLog.log("oldVersion" + oldVersion);
      schema.get("DayLog")
          .removeField("isDirty")
          .addField("isFetched", boolean.class)
          .addField("fetchedRemoteLastUpdatedDate", Date.class);

      // Incrementing instead of returning lets a realm that entered at 1 fall straight into the
      // version 2 block in the same call.
      oldVersion++;
    }
    if (oldVersion == 2) {
      ZYLog.log("oldVersion" + oldVersion);

      // ScheduledCallParam is created first and kept in a variable because ScheduledCall's params
      // list field needs the target class's schema object.
      RealmObjectSchema scheduledCallParam = schema.create("ScheduledCallParam")
          .addField("key", String.class)
          .addField("value", String.class)
          .addField("type", int.class);

      // ScheduledCall is keyed by an int id. Its params are stored as a list of the parameter
      // objects created just above.
      schema.create("ScheduledCall")
          .addField("postBody", String.class)
          .addField("httpType", int.class)
          .addField("callType", int.class)
          .addRealmListField("params", scheduledCallParam)
          .addField("id", int.class, FieldAttribute.PRIMARY_KEY)
          .addField("createdAt", Date.class)
          .addField("dueDate", Date.class)
          .addField("storeNumber", String.class)
          .addField("status", int.class);

      oldVersion++;
    }
    if (oldVersion == 3) {
      ZYLog.log("oldVersion" + oldVersion);
      // Only iconName is checked, but iconName and descriptionType are added together, so a realm
      // that already has iconName gets neither field. The version still advances in both branches.
      if (!schema.get("MeasurementProgram").getFieldNames().contains("iconName")) {
        schema.get("MeasurementProgram")
            .addField("iconName", String.class)
            .addField("descriptionType", String.class);
      } else {
        ZYLog.log("not migrated in 3");
      }
      oldVersion++;
    }
    if (oldVersion == 4) {
      ZYLog.log("oldVersion" + oldVersion);
      // Guarded, so a DayLog that already carries forceDateToRemove is left as it is and the step
      // is only logged.
      if (!schema.get("DayLog").getFieldNames().contains("forceDateToRemove")) {
        schema.get("DayLog").addField("forceDateToRemove", Date.class);
      } else {
        ZYLog.log("not migrated in 4");
      }
      oldVersion++;
    }
    if (oldVersion == 5) {
      ZYLog.log("oldVersion" + oldVersion);
      // The same pattern as the previous two steps: add the Account flag only if it is absent,
      // otherwise log and move on.
      if (!schema.get("Account").getFieldNames().contains("showUseProbeWarningForHotItems")) {
        schema.get("Account").addField("showUseProbeWarningForHotItems", boolean.class);
      } else {
        ZYLog.log("not migrated in 5");
      }
      oldVersion++;
    }
    // Unlike the steps just before it, version 6 adds unitOfMeasure and creates
    // ProductDistCenterItem without checking whether they already exist.
    if (oldVersion == 6) {
      ZYLog.log("oldVersion" + oldVersion);
      //add unitOfMeasure to MeasurementProgram
      schema.get("MeasurementProgram").addField("unitOfMeasure", String.class);
      //add ProductDistCenterItem
      schema.create("ProductDistCenterItem")
          .addField("id", int.class, FieldAttribute.PRIMARY_KEY)
          .addField("productId", int.class)
          .addField("distCenterItemId", int.class);
      oldVersion++;
    }
    // Country is created first so that PhoneNumber's country link has a target class. Email uses
    // the address string itself as its primary key, so two Email objects can never share one
    // address.
    if (oldVersion == 7) {
      //add country
      RealmObjectSchema country = schema.create("Country")
          .addField("code", String.class, FieldAttribute.PRIMARY_KEY)
          .addField("name", String.class)
          .addField("phoneCode", String.class);
      //add phonenumber
      schema.create("PhoneNumber")
          .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
          .addField("lineNumber", String.class)
          .addRealmObjectField("country", country)
          .addField("ownerName", String.class)
          .addField("isValid", boolean.class).transform(m -> m.set("isValid", false));
      //add email
      schema.create("Email")
          .addField("email", String.class, FieldAttribute.PRIMARY_KEY);
      oldVersion++;
    }
    if (oldVersion == 8) {
      ZYLog.log("oldVersion" + oldVersion);

      //add idealMinValue/idealMaxValue to MeasurementProgram, and add storeId
      RealmObjectSchema measurementProgram = schema.get("MeasurementProgram");
      // The four temperature thresholds removed from StoreSettings below are not copied into
      // MeasurementProgram's new idealMinValue and idealMaxValue. The new fields start empty on
      // existing rows.
      RealmObjectSchema storeSettings = schema.get("StoreSettings");
      measurementProgram.addField("idealMinValue", double.class)
          .addField("idealMaxValue", double.class)
          .addField("storeId", int.class);

      //remove settingsColdHighTemp, settingsColdLowTemp, settingsHotHighTemp, settingsHotLowTemp
      storeSettings.removeField("settingsColdHighTemp")
          .removeField("settingsColdLowTemp")
          .removeField("settingsHotHighTemp")
          .removeField("settingsHotLowTemp");

      oldVersion++;
    }
    if (oldVersion == 9) {
      ZYLog.log("oldVersion" + oldVersion);
      //rename enabledByDefault to enabled
      RealmObjectSchema timeIntervalSchema = schema.get("TimeInterval");
      // The rename runs only when the old name exists, so a TimeInterval that already has enabled
      // passes through unchanged.
      if (timeIntervalSchema.getFieldNames().contains("enabledByDefault")) {
        timeIntervalSchema.renameField("enabledByDefault", "enabled");
      }

      oldVersion++;
    }
    if (oldVersion == 10) {
      // All four classes are created empty before any fields are added because they refer to one
      // another. Action links to ActionNode, ActionNode lists ActionBranch and links
      // ActionNodeReportConfig, and ActionBranch links back to ActionNode. Each class must already
      // exist before another class can link to it.
      RealmObjectSchema action = schema.create("Action");
      RealmObjectSchema actionBranch = schema.create("ActionBranch");
      RealmObjectSchema actionNode = schema.create("ActionNode");
      RealmObjectSchema actionNodeReportConfig = schema.create("ActionNodeReportConfig");
      //action
      action.addField("id", String.class, FieldAttribute.PRIMARY_KEY)
          .addRealmObjectField("actionNode", actionNode)
          .addRealmObjectField("measurementSession", schema.get("MeasurementSession"))
          .addField("date", Date.class)
          .addField("autoRecognized", String.class)
          .addField("methodString", String.class)
          .addField("userKey", String.class)
          .addField("userName", String.class)
          .addField("pictureUrl", String.class)
          .addField("order", int.class)
          .addField("remotePictureUrl", String.class)
          .addRealmObjectField("workflow", schema.get("MeasurementProgram"))
          .addField("floatValue", float.class).setNullable("floatValue", true)
          .addField("dateValue", Date.class)
          .addField("isInRange", boolean.class);

      //modify action session type
      RealmObjectSchema acSession = schema.get("ActionSessionType");
      // ActionSessionType gains a string key. Judging by its name, it pairs with the ActionNode
      // key field added further down.
      acSession.addField("actionNodeKey", String.class)
      ;
      // The same ActionType schema object is later passed to ActionNode's actionType link, so it
      // has to be fetched before actionNode's fields are added.
      RealmObjectSchema actionType = schema.get("ActionType");
      // Renames keep the stored values under their new names, while removed fields lose their
      // data. Each call in the chain acts on the names as they stand at that point: for example,
      // ztRecordDescription becomes recordSubtitle, and ztDescription becomes subTitle.
      actionType.renameField("ztActionKey", "key")
          .renameField("ztRecordTitle", "recordTitle")
          .renameField("ztRecordDescription", "recordSubtitle")
          .renameField("ztTitle", "title")
          .renameField("ztDescription", "subTitle")
          .renameField("ztDescriptionInProgress", "actionInProgressTitle")
          .addField("actionInProgressSubtitle", String.class)
          .renameField("ztDescriptionExecuted", "actionCompletedSubtitle")
          .removeField("ztTimeToExpireSessionIfNotPerformed")
          .removeField("ztTimeToComplete")
          .removeField("ztSessionClosingCondition")
          .renameField("ztCapturePicture", "capturePicture")
          .removeField("ztRemindUser")
          .removeField("ztReminderMessage")
          .removeField("ztType")
          .removeField("ztRemindUserIn")
          .removeField("ztGeneral")
          .renameField("ztAutoExecuted", "autoExecuted")
          .removeField("ztTitleLocalizedKey")
          .removeField("ztDescriptionLocalizedKey")
          .removeField("ztRecordTitleLocalizedKey")
          .removeField("ztRecordDescriptionLocalizedKey")
          .removeField("ztDescriptionInProgressLocalizedKey")
          .removeField("ztDescriptionExecutedLocalizedKey")
          .removeField("ztReminderMessageLocalizedKey")
          .addField("method", String.class)
          .addField("captureMessage", String.class)
      ;

      //modify action config report
      actionNodeReportConfig.addField("reportSection", int.class)
          .addField("reportSubsection", int.class)

      ;
      //modify action node
      actionNode.addField("id", String.class, FieldAttribute.PRIMARY_KEY)
          .addField("key", String.class)
          .addField("timeToComplete", int.class)
          .addField("resultVariableString", String.class)
          .addRealmObjectField("actionType", actionType)
          .addRealmObjectField("workflow", schema.get("MeasurementProgram"))
          .addRealmListField("branches", actionBranch)
          .addField("representsWorkFlowVariable", boolean.class)
          .addField("isVirtual", boolean.class)
          .addRealmObjectField("reportConfig", actionNodeReportConfig)
      ;
      //modify action branch
      actionBranch.addField("id", String.class, FieldAttribute.PRIMARY_KEY)
          .addField("branchType", String.class)
          .addField("min", double.class)
          .addField("max", double.class)
          .addField("excludeMin", boolean.class)
          .addField("excludeMax", boolean.class)
          .addField("boolValue", boolean.class)
          .addField("nextActionNodeKey", String.class)
          .addRealmObjectField("nextActionNode", actionNode)
          .addRealmObjectField("workflow", schema.get("MeasurementProgram"))
      ;
      //modify measurement program
      schema.get("MeasurementProgram")
          .renameField("ztMinValue", "min")
          .renameField("ztMaxValue", "max")
          .renameField("description", "workflowDescription")
          .renameField("idealMaxValue", "idealMax")
          .renameField("idealMinValue", "idealMin")
          .renameField("typeKey", "type")
          .renameField("variableType", "mainMeasurementVariable")
          .renameField("iconName", "imageName")
          .removeField("inputMethod")
          .removeField("performRecognition")
          .removeField("ztItemCountType")
          .removeField("captureMessage")
          .removeField("captureMessageLocalizedKey")
          .removeField("sessionTypes")
          .removeField("descriptionType")
          .removeField("shortDescription")
          .addField("shouldUseProbe", boolean.class)
          .addField("workflowCategory", String.class)
          .addRealmListField("legacySessionTypes", schema.get("SessionType"))
          .addRealmObjectField("legacyRootActionNode", actionNode)
          .addRealmObjectField("rootActionNode", actionNode)
          .addRealmListField("actionNodes", actionNode)
      ;
      //modify session type
      schema.get("SessionType")
          .renameField("ztSessionTypeKey", "key")
          .renameField("ztActionTypes", "actionTypes")
          .removeField("ztTitle")
          .removeField("ztUnitOfMeasure")
          .removeField("ztMinTempToOpenSession")
          .removeField("ztMaxTempToOpenSession")
          .removeField("ztDescription")
          .removeField("ztClosingTitle")
          .removeField("ztClosingMessage")
      ;
      //modify measurement session

      schema.get("MeasurementSession")
          .addField("isOldWorkFlow", boolean.class)
          .addRealmListField("actions", action)
          .removeField("inRange")
      ;

      // After this step, MeasurementProgram's ztMinValue/ztMaxValue are named min/max, and step
      // 8's idealMinValue/idealMaxValue are named idealMin/idealMax. Step 14 depends on exactly
      // these names. MeasurementSession has also lost inRange and now holds its actions as a list.
      oldVersion++;
    }
    if (oldVersion == 11) {
      // StoreBillingStatus serves as the marker for the whole step. If it is present, the
      // ScheduledCall field and the Event class are assumed to be present too, and nothing in this
      // block is applied.
      if (!schema.contains("StoreBillingStatus")) {
        //add StoreBillingStatus
        schema.create("StoreBillingStatus")
            .addField("storeId", int.class, FieldAttribute.PRIMARY_KEY)
            .addField("lastFourDigits", String.class)
            .addField("expiry", String.class)
            .addField("renewalDate", Date.class)
            .addField("planMonths", int.class)
            .addField("hasBillingIssue", boolean.class).setNullable("hasBillingIssue", true)
            .addField("issueCode", int.class)
            .addField("failureCount", int.class)
        ;
        // lastSentTimeStamp is stored as an int, while Event's lastUpdatedTimeStamp below is a
        // long.
        schema.get("ScheduledCall")
            .addField("lastSentTimeStamp", int.class)
        ;
        //add event
        schema.create("Event")
            .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
            .addField("scheduledCallId", long.class)
            .addField("eventType", String.class)
            .addField("localKey", String.class)
            .addField("serverKey", String.class)
            .addField("date", String.class)
            .addField("storeNumber", String.class)
            .addField("eventDataString", String.class)
            .addField("didUpdateServer", boolean.class)
            .addField("lastUpdatedTimeStamp", long.class)
        ;
      } else {
        ZYLog.logNoFormat("already migrated to 11, skipping");
      }
      oldVersion++;
    }
    if (oldVersion == 12) {
      // The three Account fields are added without a guard. Existing rows get the type defaults:
      // false and 0.
      schema.get("Account")
          .addField("showIllogicalMeasurementAlert", boolean.class)
          .addField("ppmIllogicalThreshold", float.class)
          .addField("temperatureIllogicalThreshold", float.class)
      ;
      oldVersion++;
    }
    if (oldVersion == 13) {
      // Tenant is a standalone class keyed by a String id. No other class links to it in this
      // migration.
      schema.create("Tenant")
          .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
          .addField("name", String.class);
      oldVersion++;
    }
    if (oldVersion == 14) {
      //switch min/max in action branch from double to float, USE TMP field
      FieldAttribute field = FieldAttribute.REQUIRED;
      // Six fields are switched from double to float, each with the same sequence. First a
      // REQUIRED float is added under a temporary name. Then each object's double is copied into
      // it with a narrowing cast. Then the double field is removed, and the temporary field is
      // renamed to the original name. The removal has to come before the rename, because until
      // then the original name is still taken.
      schema.get("ActionBranch")
          .addField("min_tmp", float.class, field)
          .transform(
              new RealmObjectSchema.Function() {
                @Override
                public void apply(DynamicRealmObject obj) {
                  // The narrowing cast keeps about seven significant digits. A value such as 12.5
                  // converts exactly, while longer decimals round to the nearest float, and a
                  // double outside float range becomes infinity.
                  obj.setFloat("min_tmp", (float) obj.getDouble("min"));
                }
              })
          .removeField("min")
          .renameField("min_tmp", "min");

      // Same sequence for ActionBranch.max, written as a lambda instead of an anonymous Function.
      schema.get("ActionBranch")
          .addField("max_tmp", float.class, field)
          .transform((DynamicRealmObject obj) -> obj.setFloat("max_tmp", (float) obj.getDouble("max")))
          .removeField("max")
          .renameField("max_tmp", "max"
          );

      //Switch to float in MeasurementProgram / min, max, idealMin, idealMax
      schema.get("MeasurementProgram")
          .addField("min_tmp", float.class, field)
          .transform((DynamicRealmObject obj) -> obj.setFloat("min_tmp", (float) obj.getDouble("min")))
          .removeField("min")
          .renameField("min_tmp", "min"
          );

      // MeasurementProgram's min and max only have these names since step 10, so this step can
      // only run after that step's renames.
      schema.get("MeasurementProgram")
          .addField("max_tmp", float.class, field)
          .transform((DynamicRealmObject obj) -> obj.setFloat("max_tmp", (float) obj.getDouble("max")))
          .removeField("max")
          .renameField("max_tmp", "max"
          );

      // idealMin and idealMax are step 8's idealMinValue and idealMaxValue, renamed in step 10.
      // Each one gets its own temporary field and is converted in the same four calls.
      schema.get("MeasurementProgram")
          .addField("idealMin_tmp", float.class, field)
          .transform(
              (DynamicRealmObject obj) -> obj.setFloat("idealMin_tmp", (float) obj.getDouble("idealMin"))
          )
          .removeField("idealMin")
          .renameField("idealMin_tmp", "idealMin"
          );

      schema.get("MeasurementProgram")
          .addField("idealMax_tmp", float.class, field)
          .transform(
              (DynamicRealmObject obj) -> obj.setFloat("idealMax_tmp", (float) obj.getDouble("idealMax"))
          )
          .removeField("idealMax")
          .renameField("idealMax_tmp", "idealMax"
          );

      oldVersion++;
    }
    if (oldVersion == 15) {
      // Product gains a plain string label field. RecognitionLabel is keyed by its label string,
      // so each label value can exist only once.
      schema.get("Product").addField("ztRecogLabel", String.class);
      schema.create("RecognitionLabel")
          .addField("label", String.class, FieldAttribute.PRIMARY_KEY)
          .addField("group", String.class)
          .addField("description", String.class);
      schema.get("StoreSettings").addField("isOfflineRecognitionEnabled", boolean.class);
      oldVersion++;
    }
    if (oldVersion == 16) {
      // Category is fetched first so that ProgramItem's new category link can point at it.
      RealmObjectSchema category = schema.get("Category");
      schema.get("ProgramItem").addField("group", String.class)
          .addRealmObjectField("category", category);

      RealmObjectSchema actionType = schema.get("ActionType");
      // Each alert field is added only if missing, so ActionType schemas that already carry one or
      // both of them pass through.
      if(!actionType.hasField("alertTitle"))
        actionType.addField("alertTitle", String.class);
      if(!actionType.hasField("alertMessage"))
        actionType.addField("alertMessage", String.class);

      oldVersion++;
    }
    // The transform fills settingsMeasurementMode on every existing StoreSettings object with the
    // string returned by MeasurementMode.FoodRecognition's getValue, instead of leaving it null.
    if (oldVersion == 17) {
      //MeasurementMode should change to FoodRecognition
      schema.get("StoreSettings").addField("settingsMeasurementMode", String.class).transform((DynamicRealmObject obj) -> obj.set("settingsMeasurementMode", MeasurementMode.FoodRecognition.getValue()));
      oldVersion++;
    }
    if (oldVersion == 18) {
      //add cookedAmount to MeasurementSession
      schema.get("MeasurementSession").addField("cookedAmount", String.class);
      //Action add boolValue and notMeasured
      RealmObjectSchema action = schema.get("Action");
      action.addField("notMeasured", boolean.class);
      // boolValue is guarded, while notMeasured just above is added unconditionally.
      if(!action.hasField("boolValue"))
        action.addField("boolValue", boolean.class);
      oldVersion++;
    } 
    if (oldVersion == 19) {
      //Add popupgroup
      schema.get("Category").addField("recognitionFailurePopupGroup", String.class).transform((DynamicRealmObject obj) -> obj.set("recognitionFailurePopupGroup", ""));
      oldVersion++;
    }
    if (oldVersion == 20) {
      //Add active storeId
      schema.get("ActionType").addField("storeId", int.class).transform((DynamicRealmObject obj) -> obj.set("storeId", -1));
      oldVersion++;
    }
    if (oldVersion == 21) {
      // Both flags are set to false explicitly on existing Store and Product rows.
      schema.get("Store").addField("goTemp360Authorized", boolean.class).transform((DynamicRealmObject obj) -> obj.set("goTemp360Authorized", false));
      schema.get("Product").addField("supportAutomaticMeasurements", boolean.class).transform((DynamicRealmObject obj) -> obj.set("supportAutomaticMeasurements", false));
      oldVersion++;
    }
    if (oldVersion == 22) {
      //Add monitoringDevice
      RealmObjectSchema container = schema.get("Container");
      RealmObjectSchema store = schema.get("Store");
      schema.create("MonitoringDevice")
          .addField("macAddress", String.class, FieldAttribute.PRIMARY_KEY)
          .addRealmObjectField("container", container)
          .addField("configurationDate", Date.class)
          .addRealmObjectField("store", store)
          .addField("monitoringDeviceTypeString", String.class)
          .addField("location", String.class)
      ;
      oldVersion++;
    }
    if (oldVersion == 23) {
      //add product description
      schema.get("Product").addField("description", String.class);
      oldVersion++;
    }
    if (oldVersion == 24) {
      //MeasurementProgram add several options
      schema.get("MeasurementProgram")
          .addField("simultaneousSessionsAllowed", boolean.class)
          .addField("shouldEnterAmountCooked", boolean.class)
          .addField("automaticallyNavigateToActionsScreen", boolean.class)
      ;
      schema.get("ActionNode").addField("timerTemplateKey", String.class);
      // inRange is a boxed Boolean and therefore nullable, so it can hold "unset". timeLimit is a
      // primitive int and defaults to 0.
      schema.get("ActionBranch")
          .addField("inRange", Boolean.class)
          .addField("timeLimit", int.class)
      ;
      oldVersion++;
    }
    if (oldVersion == 25) {
      //add Platen
      RealmObjectSchema platen = schema.create("Platen")
          .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
          .addField("storeId", int.class)
          .addField("platenName", String.class)
      ;
      schema.get("Product").addRealmListField("platens", platen);
      schema.get("MeasurementSession").addRealmObjectField("platen", platen);
      schema.get("MeasurementProgram").addField("shouldSpecifyPlaten", boolean.class);
      oldVersion++;
    }
    if (oldVersion == 26) {
      // Added under a name that the next step renames.
      schema.get("StoreSettings").addField("isLaterButtonEnabled", boolean.class);
      oldVersion++;
    }
    if (oldVersion == 27) {
      RealmObjectSchema storeSettings = schema.get("StoreSettings");
      // The step handles three shapes. If step 26 ran, its field is renamed, keeping its values.
      // If only the new name exists, nothing changes. If neither exists, the field is added.
      if(storeSettings.hasField("isLaterButtonEnabled"))
        storeSettings.renameField("isLaterButtonEnabled","correctiveActionsCanBeTakenLater");
      else if (!storeSettings.hasField("correctiveActionsCanBeTakenLater"))
        storeSettings.addField("correctiveActionsCanBeTakenLater", boolean.class);
      oldVersion++;
    }
    if (oldVersion == 28) {
      //MeasurementProgram add itemLess
      schema.get("MeasurementProgram")
          .addField("itemLess", boolean.class)
      ;
      oldVersion++;
    }
    if (oldVersion == 29) {
      //add ScheduleConfig
      RealmObjectSchema scheduleConfig = schema.create("ScheduleConfig")
          .addField("expression", String.class)
          .addField("anyTimeInterval", boolean.class)
          .addField("allTimeIntervals", boolean.class)
          .addField("timeIntervalsString", String.class)
      ;
      schema.get("ProgramItem").addRealmListField("scheduleConfigs", scheduleConfig);
      oldVersion++;
    }
    if (oldVersion == 30) {
      //remove allTimeIntervals from ScheduleConfig
      RealmObjectSchema scheduleConfig = schema.get("ScheduleConfig");
      // Removes the allTimeIntervals field added one step earlier. The guard tolerates a
      // ScheduleConfig that never had it.
      if(scheduleConfig.hasField("allTimeIntervals"))
        scheduleConfig.removeField("allTimeIntervals");
      oldVersion++;
    }
    if (oldVersion == 31) {
      //add ReportTable
      RealmObjectSchema reportTable = schema.create("ReportTable")
          .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
          .addField("key", String.class)
          .addField("name", String.class)
          .addField("storeId", int.class)
          .addField("order", int.class)
          .addField("headerTitle", String.class)
          .addField("dailyReportTypeString", String.class)
          .addField("showPlaten", boolean.class)
          .addField("showAmountCooked", boolean.class)
      ;
      //link report tables to MeasurementProgram
      schema.get("MeasurementProgram").addRealmListField("reportTables", reportTable);
      oldVersion++;
    }
    if (oldVersion == 32) {
      //add deleted entry
      schema.create("DeletedEntry")
          .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
          .addField("date", Date.class)
          .addField("entityId", String.class)
          .addField("entityType", String.class)
          .addField("dayLogId", String.class)
      ;
      RealmObjectSchema dayLog = schema.get("DayLog");
      dayLog.addField("mergeable", boolean.class)
          .addField("jsonVersion", int.class)
      ;
      oldVersion++;
    }
    if (oldVersion == 33) {
      //add time interval statistics
      schema.create("TimeIntervalStatistics")
          .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
          .addField("dayLogId", String.class)
          .addField("dailyStatistics", boolean.class)
          .addField("timeIntervalOrder", int.class).setNullable("timeIntervalOrder", true)
          .addField("startedDate", Date.class)
          .addField("totalItems", int.class)
          .addField("measuredItems", int.class)
          .addField("inRangeItems", int.class)
          .addField("userName", String.class)
      ;
      // dayString is added without a guard on DayLog.
      schema.get("DayLog").addField("dayString", String.class);
      oldVersion++;
    }
    if (oldVersion == 34) {
      //add text input
      RealmObjectSchema action = schema.get("Action");
      // Guarded so that an Action that already has textInputValue is untouched.
      if(!action.hasField("textInputValue"))
        action.addField("textInputValue", String.class);
      oldVersion++;
    }
    //add notes and notes table
    if (oldVersion == 35) {
      // DayLogNote is created first so that DayLog's single dayLogNote link can target it.
      RealmObjectSchema dayLogNote = schema.create("DayLogNote")
      .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
      .addField("note", String.class)
      .addField("dayLogId", String.class)
      .addField("lastUpdatedDate", Date.class);
      //link note to DayLog
      schema.get("DayLog").addRealmObjectField("dayLogNote", dayLogNote);
      oldVersion++;
    }
    if (oldVersion == 36) {
      RealmObjectSchema reportTable = schema.get("ReportTable");
      // Both fields are added only when absent, each checked independently.
      if(!reportTable.hasField("categoryTitleDisplay"))
        reportTable.addField("categoryTitleDisplay", String.class);
      RealmObjectSchema actionNode = schema.get("ActionNode");
      if(!actionNode.hasField("cumulativeRootTimerKey"))
        actionNode.addField("cumulativeRootTimerKey", String.class);
      oldVersion++;
    }
    if (oldVersion == 37) {
      // ReportTheme stores its colors as int fields. The class is removed again at step 52.
      schema.create("ReportTheme")
          .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
          .addField("tenantId", String.class)
          .addField("logoImageFileName", String.class)
          .addField("tableHeaderColor", int.class)
          .addField("timeIntervalsBackgroundColor", int.class)
          .addField("timeIntervalsTextColor", int.class)
          .addField("pageTitleTextColor", int.class)
          .addField("headerTextColor", int.class)
          ;
      oldVersion++;
    }
    if (oldVersion == 38) {
      RealmObjectSchema measurementSession = schema.get("MeasurementSession");
      if(!measurementSession.hasField("chosenItemName"))
        measurementSession.addField("chosenItemName", String.class);
      // formItem is the MeasurementProgram schema, despite the variable's name.
      RealmObjectSchema formItem = schema.get("MeasurementProgram");
      if(!formItem.hasField("shouldSpecifyItemName"))
        formItem.addField("shouldSpecifyItemName", boolean.class);
      oldVersion++;
    }
    if (oldVersion == 39) {
      // User is created here and dropped again at step 40.
      schema.create("User")
          .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
          .addField("storeId", int.class)
          .addField("userPublicId", String.class)
          .addField("firstName", String.class)
          .addField("lastName", String.class)
          .addField("employeeId", String.class)
          .addField("createdDate", Date.class)
          .addField("updatedDate", Date.class)
          .addField("pin", String.class)
          .addField("terminalRole", String.class)
          .addField("serialNumber", String.class)
          .addField("type", int.class)
          .addField("removed", boolean.class)
          .addField("pinRequired", boolean.class);
      
      // isUserManagementEnabled added here is removed unconditionally at step 43, which relies on
      // this step having run.
      RealmObjectSchema storeSettings = schema.get("StoreSettings");
      if(!storeSettings.hasField("isUserManagementEnabled"))
        storeSettings.addField("isUserManagementEnabled", boolean.class);
      oldVersion++;
    }
    if (oldVersion == 40) {
      // The primary key is dropped before the class is removed. The null check lets realms that
      // never gained User pass through.
      if(schema.get("User") != null) {
        schema.get("User").removePrimaryKey();
        schema.remove("User");
      }
      oldVersion++;
    }
    // GenericMeasurementVariable is created only when absent, so a file that already has the class
    // keeps its data.
    if (oldVersion == 41) {
      //GenericMeasurementVariable
      if(schema.get("GenericMeasurementVariable") == null) {
        schema.create("GenericMeasurementVariable")
            .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
            .addField("key", String.class)
            .addField("type", String.class)
            .addField("name", String.class)
            .addField("unit", String.class)
            .addField("decimalPlaces", int.class)
            .addField("storeId", int.class)
        ;
      }
      oldVersion++;
    }
    if (oldVersion == 42) {
      RealmObjectSchema storeSettings = schema.get("StoreSettings");
      // isUserSessionEnabled is added here and removed again, under a guard, at step 47.
      if(!storeSettings.hasField("isUserSessionEnabled"))
        storeSettings.addField("isUserSessionEnabled", boolean.class);
      oldVersion++;

    }
    if (oldVersion == 43) {
      // Not guarded: this expects the field to exist, as step 39 ensured on realms that passed
      // through it.
      schema.get("StoreSettings").removeField("isUserManagementEnabled");
      oldVersion++;
    }
    if (oldVersion == 44) {
      // taskMetaKey is added only if missing. Step 70 later makes it required.
      RealmObjectSchema measurementLogEntry = schema.get("MeasurementLogEntry");
      if(!measurementLogEntry.hasField("taskMetaKey"))
        measurementLogEntry.addField("taskMetaKey", String.class);
      oldVersion++;
    }
    if (oldVersion == 45) {
      //ADD REPORTABLETYPES;
      RealmObjectSchema measurementPgroup = schema.get("MeasurementProgram");
      if(!measurementPgroup.hasField("reportTableTypes"))
        measurementPgroup.addField("reportTableTypes", String.class);
      oldVersion++;
    }
    if (oldVersion == 46) {
      //expectedEvaluation in action branch
      schema.get("ActionBranch").addField("expectedEvaluation", boolean.class).transform((DynamicRealmObject obj) -> obj.set("expectedEvaluation", true));
      oldVersion++;
    }
    if (oldVersion == 47) {
      RealmObjectSchema storeSettings = schema.get("StoreSettings");
      if(storeSettings.hasField("isUserSessionEnabled"))
        storeSettings.removeField("isUserSessionEnabled");
      oldVersion++;
    }
    if (oldVersion == 48) {
      // The boxed Boolean makes isMultipleOccurrences nullable, unlike a primitive boolean.
      schema.get("MeasurementLogEntry")
          .addField("isMultipleOccurrences", Boolean.class)
      ;
      oldVersion++;
    }
    if (oldVersion == 49) {
      // variableName on ActionNode and template on ReportTable are both added unconditionally.
      // template is made required at step 70.
      schema.get("ActionNode")
          .addField("variableName", String.class)
      ;
      RealmObjectSchema reportTable = schema.get("ReportTable");
      reportTable.addField("template", String.class);
      oldVersion++;
    }
    if (oldVersion == 50) {
      // Adds reportTemplate to MeasurementProgram without a guard.
      RealmObjectSchema program = schema.get("MeasurementProgram");
      program.addField("reportTemplate", String.class);
      oldVersion++;
    }
    if (oldVersion == 51) {
      // Boxed Integer fields are nullable, so existing entries start with no display order instead
      // of 0.
      RealmObjectSchema measurementLogEntry = schema.get("MeasurementLogEntry");
      measurementLogEntry.addField("taskDisplayOrder", Integer.class);
      measurementLogEntry.addField("sectionDisplayOrder", Integer.class);
      oldVersion++;
    }
    if (oldVersion == 52) {
      //remove ReportTheme
      if(schema.get("ReportTheme") != null) {
        schema.get("ReportTheme").removePrimaryKey();
        schema.remove("ReportTheme");
      }
      oldVersion++;
    }
    if (oldVersion == 53) {
      RealmObjectSchema store = schema.get("Store");
      // Tolerates both a missing Store class and a field that is already present.
      if(store != null && !store.hasField("licensedModulesString"))
        store.addField("licensedModulesString", String.class);

      oldVersion++;
    }
    if (oldVersion == 54) {
      //add daylogreview
      //DayLogReview
      if(schema.get("DayLogReview") == null) {
        // The DayLog list is only linked when DayLogReview was created in this same run. If the
        // class already existed, DayLog is left as it is.
        RealmObjectSchema dayLogR = schema.create("DayLogReview")
            .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
            .addField("userName", String.class)
            .addField("userKey", String.class)
            .addField("dayLogId", String.class)
            .addField("lastUpdatedDate", Date.class)
        ;

        RealmObjectSchema dl = schema.get("DayLog");
        if(dl != null && !dl.hasField("dayLogReviews"))
          dl.addRealmListField("dayLogReviews", dayLogR);
      }
      oldVersion++;
    }
    if (oldVersion == 55) {
      //add store display name
      RealmObjectSchema store = schema.get("Store");
      // displayName is added unconditionally to Store.
      store.addField("displayName", String.class);
      oldVersion++;
    }
    if (oldVersion == 56) {
      //add stopsOnNode to ActionNode
      schema.get("ActionNode")
          .addField("stopsOnNode", String.class)
      ;
      oldVersion++;
    }
    if (oldVersion == 57) {
      RealmObjectSchema account = schema.get("Account");
      // Uses getFieldNames().contains, which has the same effect as hasField in the other steps.
      // minimumOccurrences is nullable because it is a boxed Integer.
      if(!account.getFieldNames().contains("extendTimeframe"))
        account.addField("extendTimeframe", int.class);
      schema.get("MeasurementLogEntry")
          .addField("minimumOccurrences", Integer.class)
      ;
      oldVersion++;
    }
    if (oldVersion == 58) {
      //add country and address2 to Store
      RealmObjectSchema store = schema.get("Store");
      store.addField("country", String.class);
      store.addField("address2", String.class);
      oldVersion++;
    }
    if (oldVersion == 59) {
      //add DailyMeasureStatistics
      schema.create("DailyMeasureStatistics")
          .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
          .addField("dayLogId", String.class)
          .addField("dailyStatistics", boolean.class)
          .addField("totalMeasurements", int.class).setNullable("totalMeasurements", true)
          .addField("inRangeMeasurements", int.class).setNullable("inRangeMeasurements", true)
          .addField("measuredItems", int.class).setNullable("measuredItems", true)
          .addField("totalItems", int.class).setNullable("totalItems", true)
      ;
      oldVersion++;
    }
    if (oldVersion == 60) {
      //add task counts to statistics
      RealmObjectSchema dailyStats = schema.get("DailyMeasureStatistics");
      // The same two nullable counters are added to both statistics classes.
      dailyStats.addField("requiredTasks", int.class).setNullable("requiredTasks", true)
          .addField("completedTasks", int.class).setNullable("completedTasks", true)
      ;
      schema.get("TimeIntervalStatistics")
          .addField("requiredTasks", int.class).setNullable("requiredTasks", true)
          .addField("completedTasks", int.class).setNullable("completedTasks", true)
      ;
      
      oldVersion++;
    }
    if (oldVersion == 61) {
      RealmObjectSchema mlog = schema.get("MeasurementLogEntry");
      // categoryKey and sectionKey are each added only when absent.
      if(!mlog.hasField("categoryKey"))
        mlog.addField("categoryKey", String.class);
      if(!mlog.hasField("sectionKey"))
        mlog.addField("sectionKey", String.class);
      oldVersion++;
    }
    if (oldVersion == 62) {
      //add totalRequiredMeasurements to daily statistics
      RealmObjectSchema dailyStats = schema.get("DailyMeasureStatistics");
      // Only daily statistics get this counter here. TimeIntervalStatistics gets the same field at
      // step 67.
      dailyStats.addField("totalRequiredMeasurements", int.class).setNullable("totalRequiredMeasurements", true)
      ;
      oldVersion++;
    }
    if (oldVersion == 63) {
      //add automaticallyPromptForNextTask to store settings
      RealmObjectSchema storeSett = schema.get("StoreSettings");
      // A primitive boolean, so existing StoreSettings rows read false.
      storeSett.addField("automaticallyPromptForNextTask", boolean.class)
      ;
      oldVersion++;
    }
    if (oldVersion == 64) {
      // validRanges is stored as a single string on Action.
      schema.get("Action")
          .addField("validRanges", String.class)
      ;
      oldVersion++;
    }
    if (oldVersion == 65) {
      //add manual measurement counts to statistics
      RealmObjectSchema timeIntervalStatistics = schema.get("TimeIntervalStatistics");
      // Both counts are boxed Integers and start null on existing rows.
      timeIntervalStatistics.addField("manualMeasuredItems", Integer.class);
      RealmObjectSchema dailySt = schema.get("DailyMeasureStatistics");
      dailySt.addField("manualMeasurements", Integer.class);
      oldVersion++;
    }
    if (oldVersion == 66) {
      // timeAlias is removed and its values are discarded.
      schema.get("TimeInterval")
          .removeField("timeAlias")
      ;
      oldVersion++;
    }
    if (oldVersion == 67) {
      //add required/completed/missed counts to statistics
      RealmObjectSchema dailyStats = schema.get("DailyMeasureStatistics");
      // All six counters are nullable ints. The same six, plus totalRequiredMeasurements, are
      // added to TimeIntervalStatistics below.
      dailyStats.addField("inRangeRequiredMeasurements", int.class).setNullable("inRangeRequiredMeasurements", true)
          .addField("allCompletedTasks", int.class).setNullable("allCompletedTasks", true)
          .addField("missedTasks", int.class).setNullable("missedTasks", true)
          .addField("missedRequiredTasks", int.class).setNullable("missedRequiredTasks", true)
          .addField("completedRequiredMeasurements", int.class).setNullable("completedRequiredMeasurements", true)
          .addField("completedMeasurements", int.class).setNullable("completedMeasurements", true)
      ;
      RealmObjectSchema timeInf = schema.get("TimeIntervalStatistics");
      timeInf.addField("totalRequiredMeasurements", int.class).setNullable("totalRequiredMeasurements", true)
          .addField("inRangeRequiredMeasurements", int.class).setNullable("inRangeRequiredMeasurements", true)
          .addField("allCompletedTasks", int.class).setNullable("allCompletedTasks", true)
          .addField("missedTasks", int.class).setNullable("missedTasks", true)
          .addField("missedRequiredTasks", int.class).setNullable("missedRequiredTasks", true)
          .addField("completedRequiredMeasurements", int.class).setNullable("completedRequiredMeasurements", true)
          .addField("completedMeasurements", int.class).setNullable("completedMeasurements", true)
      ;
      oldVersion++;
    }
    if (oldVersion == 68) {
      //isRequired = true || false
      RealmObjectSchema mlog = schema.get("MeasurementLogEntry");
      // The boxed Boolean lets isRequired hold null as well as true and false.
      if(!mlog.hasField("isRequired"))
        mlog.addField("isRequired", Boolean.class);
      oldVersion++;
    }
    if (oldVersion == 69) {
      RealmObjectSchema account = schema.get("Account");
      // Added as a primitive boolean here and made nullable at step 71.
      account.addField("hideProductImage", boolean.class)
      ;

      oldVersion++;
    }
    if (oldVersion == 70) {
      // The link fields pointing into and out of Measurement and ConcreteAction are removed first,
      // so no remaining class still refers to them. Then both classes are removed.
      schema.get("MeasurementSession").removeField("measurements");
      schema.get("Measurement").removeField("concreteActions");
      schema.get("ConcreteAction").removeField("actionSessionType");
      schema.remove("ConcreteAction");
      schema.remove("Measurement");
      RealmObjectSchema action = schema.get("Action");

      // setRequired(..., true) makes each named String or Date field non-nullable. None of these
      // calls is guarded, so every class and field listed below must exist by this step. Several
      // were created by earlier steps, such as DayLogNote at 35, GenericMeasurementVariable at 41
      // and DayLogReview at 54.
      action.setRequired("id", true);
      action.setRequired("date", true);
      action.setRequired("autoRecognized", true);
      action.setRequired("methodString", true);
      action.setRequired("userKey", true);
      action.setRequired("userName", true);
      action.setRequired("pictureUrl", true);
      action.setRequired("textInputValue", true);
      //ActionType
      RealmObjectSchema actionType = schema.get("ActionType");
      // Most of these ActionType names come from step 10's renames and later additions, so they
      // only resolve on realms that passed through those steps.
      actionType.setRequired("uuid", true);
      actionType.setRequired("key", true);
      actionType.setRequired("recordTitle", true);
      actionType.setRequired("recordSubtitle", true);
      actionType.setRequired("title", true);
      actionType.setRequired("subTitle", true);
      actionType.setRequired("alertTitle", true);
      actionType.setRequired("alertMessage", true);
      actionType.setRequired("actionInProgressTitle", true);
      actionType.setRequired("actionInProgressSubtitle", true);
      actionType.setRequired("actionCompletedSubtitle", true);
      actionType.setRequired("method", true);
      actionType.setRequired("captureMessage", true);
      //DailyMeasureStatistics
      RealmObjectSchema dailyMeasureStatistics = schema.get("DailyMeasureStatistics");
      // Only the id and dayLogId strings are made required; the nullable counters keep allowing
      // null.
      dailyMeasureStatistics.setRequired("id", true);
      dailyMeasureStatistics.setRequired("dayLogId", true);
      //DayLogNote
      RealmObjectSchema dayLogNote = schema.get("DayLogNote");
      dayLogNote.setRequired("id", true);
      dayLogNote.setRequired("dayLogId", true);
      dayLogNote.setRequired("lastUpdatedDate", true);
      //DayLogReview
      RealmObjectSchema dayLogReview = schema.get("DayLogReview");
      dayLogReview.setRequired("id", true);
      dayLogReview.setRequired("userName", true);
      dayLogReview.setRequired("userKey", true);
      dayLogReview.setRequired("dayLogId", true);
      dayLogReview.setRequired("lastUpdatedDate", true);
      //DeletedEntry
      RealmObjectSchema deletedEntry = schema.get("DeletedEntry");
      deletedEntry.setRequired("id", true);
      deletedEntry.setRequired("date", true);
      deletedEntry.setRequired("entityId", true);
      deletedEntry.setRequired("entityType", true);
      deletedEntry.setRequired("dayLogId", true);
      //GenericMeasurementVariable
      RealmObjectSchema generic = schema.get("GenericMeasurementVariable");
      generic.setRequired("id", true);
      generic.setRequired("key", true);
      generic.setRequired("type", true);
      generic.setRequired("name", true);
      generic.setRequired("unit", true);
      //MeasurementLogEntry
      RealmObjectSchema measEntry = schema.get("MeasurementLogEntry");
      // taskMetaKey was added at step 44.
      measEntry.setRequired("taskMetaKey", true);
      //MeasurementSession
      RealmObjectSchema measurementSession = schema.get("MeasurementSession");
      measurementSession.setRequired("id", true);
      measurementSession.setRequired("lastUpdatedDate", true);
      //MonitoringDevice
      RealmObjectSchema mon = schema.get("MonitoringDevice");
      // macAddress is the primary key from step 22 and is made required together with the two
      // descriptive strings.
      mon.setRequired("macAddress", true);
      mon.setRequired("monitoringDeviceTypeString", true);
      mon.setRequired("location", true);
      //Platen
      RealmObjectSchema plat = schema.get("Platen");
      plat.setRequired("id", true);
      plat.setRequired("platenName", true);
      //ReportTable
      RealmObjectSchema reportT = schema.get("ReportTable");
      reportT.setRequired("id", true);
      reportT.setRequired("key", true);
      reportT.setRequired("name", true);
      reportT.setRequired("headerTitle", true);
      reportT.setRequired("dailyReportTypeString", true);
      // template was added at step 49.
      reportT.setRequired("template", true);
      
      //ScheduleConfig
      RealmObjectSchema sched = schema.get("ScheduleConfig");
      sched.setRequired("timeIntervalsString", true);
      //StoreBillingStatus
      RealmObjectSchema store = schema.get("StoreBillingStatus");
      store.setRequired("lastFourDigits", true);
      store.setRequired("expiry", true);
      store.setRequired("renewalDate", true);
      //TimeIntervalStatistics
      RealmObjectSchema timeInterv = schema.get("TimeIntervalStatistics");
      timeInterv.setRequired("id", true);
      timeInterv.setRequired("dayLogId", true);
      timeInterv.setRequired("userName", true);
      // This leaves every listed field non-nullable; step 71 goes the other way for one Account
      // field.
      oldVersion++;
    }
    if (oldVersion == 71) {
      RealmObjectSchema account = schema.get("Account");
      // The primitive hideProductImage from step 69 becomes nullable. Store gets its own non-null
      // boolean with the same name.
      account.setNullable("hideProductImage", true);
      RealmObjectSchema store = schema.get("Store");
      store.addField("hideProductImage", boolean.class);
      oldVersion++;
    }

    if (oldVersion == 72) {
      RealmObjectSchema action = schema.get("Action");
      // isSensorLinked and preComputedIsInRange are boxed Booleans, so existing Action rows start
      // with null. The values of isInRange are removed without being copied into
      // preComputedIsInRange.
      action.addField("isSensorLinked", Boolean.class);
      action.addRealmObjectField("preComputedNextActionNode", schema.get("ActionNode"));
      action.removeField("isInRange");
      action.addField("preComputedIsInRange", Boolean.class);
      oldVersion++;
    }

    // Compares the starting version with the advanced counter to see whether any step ran. The
    // callback receives startVersion and the requested newVersion, not the counter. For example, a
    // file that started at 5 runs every step, oldVersion ends at 73, and the callback is passed 5
    // and whatever newVersion was.
    if (startVersion != oldVersion) {
      onRealmMigrated(startVersion, newVersion);
    }
  }

  /**
   * Called at most once per migrate call, after all schema changes, with the version the file
   * started at and the target version.
   */
  public abstract void onRealmMigrated(long prev, long current);
}
