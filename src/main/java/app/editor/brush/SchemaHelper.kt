/*
 * Acts as one multi-purpose adapter whose behavior is set by the pair of fields kind and data,
 * chosen by whichever constructor built it. The companion issues a fixed set of SQL statements for
 * several tables, then checks each table against an expected description, stopping at the first
 * mismatch. Each instance method reads kind and data in its own way: a suspend collect method,
 * media codec listing and feature checks, bitmap compression, a bottom sheet state setter, a
 * growable long buffer, a variable-length integer reader, and seek bar callbacks that dispatch to
 * one of seven editor branches. Because data is cast with as, each method works only on an
 * instance built with the matching data type, and any other pairing throws.
 */
package app.editor.brush

import P0.F_2
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.util.Log
import android.view.View
import body.editor.bodyshape.perfectbody.utils.StartPointSeekBarListener
import body.editor.bodyshape.perfectbody.utils.StartPointSeekBar
import effects.RefineEditor
import com.google.android.material.bottomsheet.BottomSheetBehavior
import i3.E_2
import java.io.ByteArrayOutputStream
import java.io.EOFException
import java.io.InterruptedIOException
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet
import kotlin.coroutines.coroutineContext

/**
 * One instance serves only the role its constructor set up. kind is an integer whose meaning
 * depends on that role, and data holds the object the role's methods cast to.
 */
class SchemaHelper : v7.b_2, S6.k_2, StartPointSeekBarListener, Y0.w_2, m0.s_2, s3.a_2 {

    /**
     * Its meaning depends on the role: the collect mode, a compress quality, a bottom sheet state,
     * the MediaCodecList kind, the count of stored longs, a running count of bytes read by
     * readVarLong, or the editor selector for the seek bar callbacks.
     */
    @JvmField
    var kind: Int = 0

    /**
     * Held as Any and cast at each use, so it must hold the type the calling method expects. Null
     * is only accepted by the codec methods, which fill it lazily.
     */
    @JvmField
    var data: Any? = null

    // Picks the backing data by type; unknown types start with an empty long buffer
    constructor(type: Int) {
        when (type) {
            // Type 3 prepares data for readVarLong, which casts data to N0.u_2 and reads and
            // writes its a array.
            3 -> data = N0.u_2(8)
            // Type 7 prepares data for i(): JPEG is the compress format and 100 is passed as the
            // quality, which is the top of Bitmap.compress's 0 to 100 range.
            7 -> {
                kind = 100
                data = Bitmap.CompressFormat.JPEG
            }
            // Type 10 prepares data for newState, which casts data to S5.d_2. kind stays 0.
            // createDefault uses this type.
            10 -> data = S5.d_2.DEFAULT
            else -> data = LongArray(32)
        }
    }

    /**
     * This is the general constructor. It is needed for e(), the codec methods and both seek bar
     * callbacks, whose data types none of the type-based constructors produce.
     */
    constructor(data: Any?, kind: Int) {
        this.kind = kind
        this.data = data
    }

    /**
     * Both arguments are ignored, so kind stays 0 and data stays null. The codec methods then
     * build their list lazily on first call.
     */
    constructor(first: Int, second: Int)

    /**
     * kind 2 sends c() to its else branch, which runs this block.
     */
    constructor(block: suspend v7.c_2.() -> Unit) {
        kind = 2
        data = block
    }

    /**
     * This matches the default branch of the type constructor: an empty buffer of 32 longs for
     * appendLong, with kind as its size.
     */
    constructor() {
        kind = 0
        data = LongArray(32)
    }

    companion object {
        /**
         * Because of IF NOT EXISTS, running this again keeps the tables and indexes that already
         * exist. Only the final INSERT OR REPLACE rewrites data, and it always targets the same
         * fixed row id, so room_master_table holds one such row however often this runs.
         */
        @JvmStatic
        fun validateSchema(db: c2.b_2) {
            // Dependency names WorkSpec in two foreign keys before WorkSpec is created below.
            // SQLite accepts a REFERENCES clause that names a table not yet defined.
            db.d("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            db.d("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)")
            db.d("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)")
            // Nullable columns here are input_merger_class_name, required_network_type and
            // content_uri_triggers. Their matching entries in createTables pass false where every
            // other column passes true.
            db.d("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))")
            db.d("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)")
            db.d("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)")
            db.d("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            db.d("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)")
            db.d("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            db.d("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            db.d("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)")
            db.d("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            db.d("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))")
            db.d("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            db.d("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')")
        }

        /**
         * The name suggests creation, but nothing is created here. The method builds an expected
         * description of each table and compares it with what Z1.f_2.a returns for the same db and
         * table name. The order is Dependency, WorkSpec, WorkTag, SystemIdInfo, WorkName,
         * WorkProgress, Preference. The first difference returns X1.q_2(false, message), and later
         * tables are not checked. X1.q_2(true, null) comes back only when all seven match.
         */
        @JvmStatic
        fun createTables(
            db: c2.b_2,
        ): X1.q_2 {
            // The map capacities are only sizing hints. The map keys must match the SQL column
            // names exactly for the comparison to succeed.
            var _columnsDependency = HashMap<String, Z1.b_2>(2)
            // The first integer matches the column's place in the PRIMARY KEY clause of
            // validateSchema (1 and 2 here), and is 0 for columns outside the key. The boolean
            // matches NOT NULL.
            _columnsDependency["work_spec_id"] =
                Z1.b_2(1, "work_spec_id", "TEXT", null, true, 1)
            _columnsDependency["prerequisite_id"] =
                Z1.b_2(2, "prerequisite_id", "TEXT", null, true, 1)
            // There is one entry per FOREIGN KEY clause in the SQL. Both point at WorkSpec.id with
            // CASCADE for update and delete, in the order the SQL lists ON UPDATE and ON DELETE.
            var _foreignKeysDependency = HashSet<Z1.c_2>(2)
            _foreignKeysDependency.add(
                Z1.c_2(
                    "WorkSpec",
                    "CASCADE",
                    "CASCADE",
                    Arrays.asList("work_spec_id"),
                    Arrays.asList("id")
                )
            )
            _foreignKeysDependency.add(
                Z1.c_2(
                    "WorkSpec",
                    "CASCADE",
                    "CASCADE",
                    Arrays.asList("prerequisite_id"),
                    Arrays.asList("id")
                )
            )
            // The index names and columns repeat the two CREATE INDEX statements for Dependency.
            // The false argument sits where the SQL uses plain CREATE INDEX rather than CREATE
            // UNIQUE INDEX.
            var _indicesDependency = HashSet<Z1.e_2>(2)
            _indicesDependency.add(
                Z1.e_2(
                    "index_Dependency_work_spec_id",
                    Arrays.asList("work_spec_id"), false
                )
            )
            _indicesDependency.add(
                Z1.e_2(
                    "index_Dependency_prerequisite_id",
                    Arrays.asList("prerequisite_id"), false
                )
            )
            // The description combines the table name with its columns, foreign keys and indices.
            // Any change to validateSchema's SQL for this table has to be made here too, or this
            // comparison fails.
            var _infoDependency = Z1.f_2("Dependency", _columnsDependency, _foreignKeysDependency, _indicesDependency)
            var _existingDependency = Z1.f_2.a(db, "Dependency")
            // The check uses != (equals), so the expected and the returned description must
            // compare equal. The message puts the expected text first, then the found text, which
            // makes a diff easy to read.
            if (_infoDependency != _existingDependency) {
                return X1.q_2(
                    false,
                    "Dependency(androidx.work.impl.model.Dependency).\n"
                            + " Expected:\n" + _infoDependency + "\n"
                            + " Found:\n" + _existingDependency
                )
            }
            var _columnsWorkSpec = HashMap<String, Z1.b_2>(25)
            // id is the only key column of WorkSpec, so it alone gets position 1. The other 24
            // columns get 0.
            _columnsWorkSpec["id"] = Z1.b_2(1, "id", "TEXT", null, true, 1)
            _columnsWorkSpec["state"] = Z1.b_2(0, "state", "INTEGER", null, true, 1)
            _columnsWorkSpec["worker_class_name"] =
                Z1.b_2(0, "worker_class_name", "TEXT", null, true, 1)
            // This passes false because the SQL leaves this column without NOT NULL.
            _columnsWorkSpec["input_merger_class_name"] =
                Z1.b_2(0, "input_merger_class_name", "TEXT", null, false, 1)
            _columnsWorkSpec["input"] = Z1.b_2(0, "input", "BLOB", null, true, 1)
            _columnsWorkSpec["output"] = Z1.b_2(0, "output", "BLOB", null, true, 1)
            _columnsWorkSpec["initial_delay"] =
                Z1.b_2(0, "initial_delay", "INTEGER", null, true, 1)
            _columnsWorkSpec["interval_duration"] =
                Z1.b_2(0, "interval_duration", "INTEGER", null, true, 1)
            _columnsWorkSpec["flex_duration"] =
                Z1.b_2(0, "flex_duration", "INTEGER", null, true, 1)
            _columnsWorkSpec["run_attempt_count"] =
                Z1.b_2(0, "run_attempt_count", "INTEGER", null, true, 1)
            _columnsWorkSpec["backoff_policy"] =
                Z1.b_2(0, "backoff_policy", "INTEGER", null, true, 1)
            _columnsWorkSpec["backoff_delay_duration"] =
                Z1.b_2(0, "backoff_delay_duration", "INTEGER", null, true, 1)
            _columnsWorkSpec["period_start_time"] =
                Z1.b_2(0, "period_start_time", "INTEGER", null, true, 1)
            _columnsWorkSpec["minimum_retention_duration"] =
                Z1.b_2(0, "minimum_retention_duration", "INTEGER", null, true, 1)
            _columnsWorkSpec["schedule_requested_at"] =
                Z1.b_2(0, "schedule_requested_at", "INTEGER", null, true, 1)
            _columnsWorkSpec["run_in_foreground"] =
                Z1.b_2(0, "run_in_foreground", "INTEGER", null, true, 1)
            _columnsWorkSpec["out_of_quota_policy"] =
                Z1.b_2(0, "out_of_quota_policy", "INTEGER", null, true, 1)
            _columnsWorkSpec["required_network_type"] =
                Z1.b_2(0, "required_network_type", "INTEGER", null, false, 1)
            _columnsWorkSpec["requires_charging"] =
                Z1.b_2(0, "requires_charging", "INTEGER", null, true, 1)
            _columnsWorkSpec["requires_device_idle"] =
                Z1.b_2(0, "requires_device_idle", "INTEGER", null, true, 1)
            _columnsWorkSpec["requires_battery_not_low"] =
                Z1.b_2(0, "requires_battery_not_low", "INTEGER", null, true, 1)
            _columnsWorkSpec["requires_storage_not_low"] =
                Z1.b_2(0, "requires_storage_not_low", "INTEGER", null, true, 1)
            _columnsWorkSpec["trigger_content_update_delay"] =
                Z1.b_2(0, "trigger_content_update_delay", "INTEGER", null, true, 1)
            _columnsWorkSpec["trigger_max_content_delay"] =
                Z1.b_2(0, "trigger_max_content_delay", "INTEGER", null, true, 1)
            _columnsWorkSpec["content_uri_triggers"] =
                Z1.b_2(0, "content_uri_triggers", "BLOB", null, false, 1)
            // WorkSpec is the referenced table and declares no foreign keys itself, so the
            // expected set is empty. A non-empty set would make the check fail.
            var _foreignKeysWorkSpec = HashSet<Z1.c_2>(0)
            var _indicesWorkSpec = HashSet<Z1.e_2>(2)
            _indicesWorkSpec.add(
                Z1.e_2(
                    "index_WorkSpec_schedule_requested_at",
                    Arrays.asList("schedule_requested_at"), false
                )
            )
            _indicesWorkSpec.add(
                Z1.e_2(
                    "index_WorkSpec_period_start_time",
                    Arrays.asList("period_start_time"), false
                )
            )
            var _infoWorkSpec =
                Z1.f_2("WorkSpec", _columnsWorkSpec, _foreignKeysWorkSpec, _indicesWorkSpec)
            var _existingWorkSpec = Z1.f_2.a(db, "WorkSpec")
            // The code reaches this check only if Dependency matched, so the message names just
            // this table.
            if (_infoWorkSpec != _existingWorkSpec) {
                return X1.q_2(
                    false,
                    "WorkSpec(androidx.work.impl.model.WorkSpec).\n"
                            + " Expected:\n" + _infoWorkSpec + "\n"
                            + " Found:\n" + _existingWorkSpec
                )
            }
            // The key is (tag, work_spec_id), in that order, so tag gets position 1 and
            // work_spec_id gets position 2.
            var _columnsWorkTag = HashMap<String, Z1.b_2>(2)
            _columnsWorkTag["tag"] = Z1.b_2(1, "tag", "TEXT", null, true, 1)
            _columnsWorkTag["work_spec_id"] = Z1.b_2(2, "work_spec_id", "TEXT", null, true, 1)
            var _foreignKeysWorkTag = HashSet<Z1.c_2>(1)
            _foreignKeysWorkTag.add(
                Z1.c_2(
                    "WorkSpec",
                    "CASCADE",
                    "CASCADE",
                    Arrays.asList("work_spec_id"),
                    Arrays.asList("id")
                )
            )
            var _indicesWorkTag = HashSet<Z1.e_2>(1)
            _indicesWorkTag.add(
                Z1.e_2(
                    "index_WorkTag_work_spec_id",
                    Arrays.asList("work_spec_id"), false
                )
            )
            var _infoWorkTag = Z1.f_2("WorkTag", _columnsWorkTag, _foreignKeysWorkTag, _indicesWorkTag)
            var _existingWorkTag = Z1.f_2.a(db, "WorkTag")
            if (_infoWorkTag != _existingWorkTag) {
                return X1.q_2(
                    false,
                    "WorkTag(androidx.work.impl.model.WorkTag).\n"
                            + " Expected:\n" + _infoWorkTag + "\n"
                            + " Found:\n" + _existingWorkTag
                )
            }
            // SystemIdInfo is keyed by work_spec_id alone. system_id is a non-key, not-null
            // column.
            var _columnsSystemIdInfo = HashMap<String, Z1.b_2>(2)
            _columnsSystemIdInfo["work_spec_id"] =
                Z1.b_2(1, "work_spec_id", "TEXT", null, true, 1)
            _columnsSystemIdInfo["system_id"] =
                Z1.b_2(0, "system_id", "INTEGER", null, true, 1)
            var _foreignKeysSystemIdInfo = HashSet<Z1.c_2>(1)
            _foreignKeysSystemIdInfo.add(
                Z1.c_2(
                    "WorkSpec",
                    "CASCADE",
                    "CASCADE",
                    Arrays.asList("work_spec_id"),
                    Arrays.asList("id")
                )
            )
            // The SQL creates no index for SystemIdInfo, so the expected index set is empty.
            var _indicesSystemIdInfo = HashSet<Z1.e_2>(0)
            var _infoSystemIdInfo =
                Z1.f_2("SystemIdInfo", _columnsSystemIdInfo, _foreignKeysSystemIdInfo, _indicesSystemIdInfo)
            var _existingSystemIdInfo = Z1.f_2.a(db, "SystemIdInfo")
            if (_infoSystemIdInfo != _existingSystemIdInfo) {
                return X1.q_2(
                    false,
                    "SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n"
                            + " Expected:\n" + _infoSystemIdInfo + "\n"
                            + " Found:\n" + _existingSystemIdInfo
                )
            }
            // WorkName mirrors WorkTag: a composite key of (name, work_spec_id), one foreign key
            // and one index on work_spec_id.
            var _columnsWorkName = HashMap<String, Z1.b_2>(2)
            _columnsWorkName["name"] = Z1.b_2(1, "name", "TEXT", null, true, 1)
            _columnsWorkName["work_spec_id"] = Z1.b_2(2, "work_spec_id", "TEXT", null, true, 1)
            var _foreignKeysWorkName = HashSet<Z1.c_2>(1)
            _foreignKeysWorkName.add(
                Z1.c_2(
                    "WorkSpec",
                    "CASCADE",
                    "CASCADE",
                    Arrays.asList("work_spec_id"),
                    Arrays.asList("id")
                )
            )
            var _indicesWorkName = HashSet<Z1.e_2>(1)
            _indicesWorkName.add(
                Z1.e_2(
                    "index_WorkName_work_spec_id",
                    Arrays.asList("work_spec_id"), false
                )
            )
            var _infoWorkName =
                Z1.f_2("WorkName", _columnsWorkName, _foreignKeysWorkName, _indicesWorkName)
            var _existingWorkName = Z1.f_2.a(db, "WorkName")
            if (_infoWorkName != _existingWorkName) {
                return X1.q_2(
                    false,
                    "WorkName(androidx.work.impl.model.WorkName).\n"
                            + " Expected:\n" + _infoWorkName + "\n"
                            + " Found:\n" + _existingWorkName
                )
            }
            // WorkProgress has one key column and one not-null BLOB column, with no index in the
            // SQL.
            var _columnsWorkProgress = HashMap<String, Z1.b_2>(2)
            _columnsWorkProgress["work_spec_id"] =
                Z1.b_2(1, "work_spec_id", "TEXT", null, true, 1)
            _columnsWorkProgress["progress"] =
                Z1.b_2(0, "progress", "BLOB", null, true, 1)
            var _foreignKeysWorkProgress = HashSet<Z1.c_2>(1)
            _foreignKeysWorkProgress.add(
                Z1.c_2(
                    "WorkSpec",
                    "CASCADE",
                    "CASCADE",
                    Arrays.asList("work_spec_id"),
                    Arrays.asList("id")
                )
            )
            // Like SystemIdInfo, WorkProgress has no CREATE INDEX statement, so the expected set
            // stays empty.
            var _indicesWorkProgress = HashSet<Z1.e_2>(0)
            var _infoWorkProgress =
                Z1.f_2("WorkProgress", _columnsWorkProgress, _foreignKeysWorkProgress, _indicesWorkProgress)
            var _existingWorkProgress = Z1.f_2.a(db, "WorkProgress")
            if (_infoWorkProgress != _existingWorkProgress) {
                return X1.q_2(
                    false,
                    "WorkProgress(androidx.work.impl.model.WorkProgress).\n"
                            + " Expected:\n" + _infoWorkProgress + "\n"
                            + " Found:\n" + _existingWorkProgress
                )
            }
            // Preference is the last table checked. It has no foreign keys or indexes.
            var _columnsPreference = HashMap<String, Z1.b_2>(2)
            _columnsPreference["key"] = Z1.b_2(1, "key", "TEXT", null, true, 1)
            // long_value passes false because the SQL declares it without NOT NULL.
            _columnsPreference["long_value"] =
                Z1.b_2(0, "long_value", "INTEGER", null, false, 1)
            var _foreignKeysPreference = HashSet<Z1.c_2>(0)
            var _indicesPreference = HashSet<Z1.e_2>(0)
            var _infoPreference =
                Z1.f_2("Preference", _columnsPreference, _foreignKeysPreference, _indicesPreference)
            var _existingPreference = Z1.f_2.a(db, "Preference")
            // Preference is checked last, so this expression also supplies the success result once
            // every earlier table has matched.
            return if (_infoPreference != _existingPreference) {
                X1.q_2(
                    false,
                    "Preference(androidx.work.impl.model.Preference).\n"
                            + " Expected:\n" + _infoPreference + "\n"
                            + " Found:\n" + _existingPreference
                )
            } else X1.q_2(
                true,
                null
            )
        }

        /**
         * It returns a type-10 instance: data is S5.d_2.DEFAULT and kind is 0, ready for newState.
         */
        @JvmStatic
        fun createDefault(): SchemaHelper =
            SchemaHelper(10)
    }

    // 0: forwards to a wrapped flow, 1: emits the single value, otherwise runs the flow block
    override suspend fun c(collector: v7.c_2) {
        when (kind) {
            // data must be a v7.b_2 here. The collector is wrapped in
            // androidx.compose.ui.platform.k_2 with the argument 1 before being passed on.
            0 -> {
                (data as v7.b_2).c(androidx.compose.ui.platform.k_2(collector, 1))
            }
            // This emits data exactly as stored, including null.
            1 -> {
                collector.d(data)
            }
            else -> {
                // This branch covers kind 2 from the block constructor and any kind other than 0
                // or 1. The block gets w7.h_2 built from the collector and the current coroutine
                // context, not the raw collector.
                val safeCollector = w7.h_2(collector, coroutineContext)
                try {
                    (data as suspend v7.c_2.() -> Unit).invoke(safeCollector)
                } finally {
                    // The finally block makes j() run on the wrapper even when the block throws or
                    // is cancelled.
                    safeCollector.j()
                }
            }
        }
    }

    /**
     * mimeType is not consulted. The answer depends only on the feature name and the given
     * capabilities.
     */
    override fun a(feature: String,
                   mimeType: String,
        capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        return capabilities.isFeatureSupported(feature)
    }

    /**
     * isFeatureRequired can be false even where isFeatureSupported is true. a() and b() answer
     * these two different questions.
     */
    override fun b(
        feature: String,
        capabilities: MediaCodecInfo.CodecCapabilities
    ): Boolean {
        return capabilities.isFeatureRequired(feature)
    }

    /**
     * data must be a BottomSheetBehavior, and kind is applied as its state, so kind has to be one
     * of that behavior's state values. The view argument is not used, and the result is always
     * true.
     */
    override fun e(view: View): Boolean {
        (data as BottomSheetBehavior<*>).state = kind
        return true
    }

    /**
     * The first call stores MediaCodecList(kind).codecInfos in data. Later calls reuse that array,
     * so codecs that change afterwards are not seen. If data was set to anything other than an
     * array of MediaCodecInfo, the cast throws.
     */
    override fun getCodecCount(): Int {
        if (data == null) {
            data = MediaCodecList(kind).codecInfos
        }
        return (data as Array<MediaCodecInfo>).size
    }

    /**
     * This uses the same lazy fill as getCodecCount, so either method can be called first. The
     * index must be in 0 until getCodecCount(), or the array access throws.
     */
    override fun getCodecInfoAt(index: Int): MediaCodecInfo {
        if (data == null) {
            data = MediaCodecList(kind).codecInfos
        }
        return (data as Array<MediaCodecInfo>)[index]
    }

    /**
     * This always returns true, whatever kind or data hold.
     */
    override fun secureDecodersExplicit(): Boolean {
        return true
    }
    /**
     * This uses the type-7 setup: data is the compress format and kind is the quality, which gives
     * JPEG at 100 by default.
     */
    override fun i(
        resource: E_2,
        options: g3.m_2
    ): E_2 {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val bitmap = resource.get() as android.graphics.Bitmap
        val format = data as android.graphics.Bitmap.CompressFormat
        val quality = kind
        // The bitmap is compressed fully into memory before resource.a() is called. The bitmap is
        // read before that call.
        bitmap.compress(format, quality, byteArrayOutputStream)
        resource.a()
        // The result wraps only the compressed bytes. The original bitmap is not part of it.
        return p3.z_2(byteArrayOutputStream.toByteArray())
    }

    /**
     * This needs data to be an S5.d_2, as the type-10 constructor and createDefault set it. kind
     * is passed through as the first argument, so a default instance yields S5.a_2(0,
     * S5.d_2.DEFAULT).
     */
    fun newState(): S5.a_2 {
        return S5.a_2(kind, (data as S5.d_2))
    }

    /**
     * kind is the number of stored values, and data is the backing array, which may be larger.
     * When the array is full, it doubles before the write. For example, the 33rd append with size
     * 32 copies into a 64-slot array and writes index 32, so kind becomes 33.
     */
    fun appendLong(value: Long) {
        val size = kind
        var arr = data as LongArray

        if (size == arr.size) {
            // copyOf pads the new slots with 0, and existing values keep their indexes.
            data = arr.copyOf(size * 2)
        }

        // Cast again: the buffer may have been replaced above
        val out = data as LongArray
        out[kind++] = value
    }

    /**
     * The check runs against kind, not the array length. Slots past the stored count, such as the
     * zero padding left by growth, are reported as out of range.
     */
    fun getLong(index: Int): Long {
        if (index < 0 || index >= kind) {
            throw IndexOutOfBoundsException("Invalid index $index, size is $kind")
        }
        return (data as LongArray)[index]
    }
    @Throws(
        P0.B_2::class, F_2::class, P0.a_2::class,
        P0.d_2::class, P0.t_2::class, P0.w_2::class, EOFException::class,
        InterruptedIOException::class
    )
    /**
     * Reads one variable-length integer. The count of leading zero bits in the first byte gives
     * the number of extra bytes, and the first set bit is a marker that is dropped. Each call adds
     * the bytes consumed to kind, so kind is a running total across calls.
     */
    fun readVarLong(input: j1.r_2): Long {
        // Only the first byte is fetched here, into slot 0 of data's array. The remaining bytes go
        // into slots 1 and up below.
        input.peekFully((data as N0.u_2).a, /* offset= */ 0, /* length= */ 1);
        var firstByte = (((data as N0.u_2).a)[0].toInt() and 0xFF)
        // A zero first byte has no marker bit, so no length can be derived. The method returns
        // Long.MIN_VALUE, consumes nothing and leaves kind unchanged.
        if (firstByte == 0) {
            return Long.MIN_VALUE
        }
        var mask = 0x80
        var value = firstByte.toLong()
        var extraBytes = 0

        // This walks from the top bit down until it reaches the marker. For example, 0x81 stops at
        // once with 0 extra bytes, and 0x40 stops after one shift with 1 extra byte. A non-zero
        // byte always stops by mask 0x01, so at most 7 extra bytes and 8 bytes in total are read.
        while ((firstByte and mask) == 0) {
            mask = mask shr 1
            extraBytes += 1
        }

        // The bits above the marker are zero by the loop's own exit condition, so clearing the
        // marker leaves only the payload. For example, 0x81 becomes 1, and 0x40 becomes 0.
        value = value and mask.inv().toLong() // Keep only the value bits from first byte
        input.peekFully((data as N0.u_2).a, /* offset= */ 1, /* length= */ extraBytes)
        // This shifts in the extra bytes in big-endian order. For example, first byte 0x40 then
        // 0x12 gives 0 shifted left 8 plus 0x12, which is 18, and kind grows by 2.
        for (i in 0..<extraBytes) {
            value = value shl 8
            value += (data as N0.u_2).a[i + 1].toInt() and 0xFF
        }
        // Update the peeked length
        kind += 1 + extraBytes
        return value.toLong()
    }

    /**
     * This dispatches on kind to the editor held in data: 5 is BrushMaskEditor, 4 is RefineEditor,
     * 3 is UndoableBitmapEditor, 2 is StretchTool, 1 is BrushEditor, 0 is ImageEditor, and any
     * other value is MeshWarpTool. Each editor must have been passed with its matching kind
     * through the general constructor.
     */
    fun onProgressChanged(progress: StartPointSeekBar, value: Long) {
        when (kind) {
            5 -> {
                (data as BrushMaskEditor).let {
                    // A 0 to 100 value scales to the 0 to 255 alpha range. For example, 100 gives
                    // 255, and 50 gives 127.5, which rounds to 128. Values outside that range
                    // produce alpha outside 0 to 255.
                    it.alpha = Math.round(value * 2.55f)
                    it.layerDrawables[1].setAlpha(it.alpha)
                }
            }
            4 ->  {
                (data as RefineEditor).let { editor ->
                    val original = editor.originalBitmap
                    // The original is redrawn first so the circle drawn below replaces the
                    // previous preview rather than stacking on it.
                    if (original != null) {
                        editor.canvas?.drawBitmap(
                            original, 0f, 0f, null
                        )
                    }
                    // The radius grows linearly with progress. For example, with brushScale 10,
                    // value 50 gives 2 times 30, which is 60, value 0 gives 30, and value -50
                    // gives 0.
                    val percentProgress = ((value / 50f) + 1)
                    editor.brushRadius = (percentProgress * (editor.brushScale * 3f)).toInt()
                    val brush = editor.brushBitmap
                    // The circle is centred on the brush bitmap's midpoint. brushPaint must be set
                    // whenever brushBitmap is, or the !! throws.
                    if (brush != null) {
                        editor.canvas?.drawCircle(
                            (brush.width / 2).toFloat(),
                            (brush.height / 2).toFloat(),
                            editor.brushRadius.toFloat(),
                            editor.brushPaint!!)
                    }
                }
            }
            3 ->  {
                (data as UndoableBitmapEditor).let {
                    if (it.pendingCommit) {
                        // Moves by the change since the last call, so lastUpdateTime must be updated
                        // every time. Example: direction 10, progress 0 to 25 moves x by 5.
                        val mProgressDiff = value - it.lastUpdateTime
                        // Only even indexes change, so the loop moves x coordinates and leaves y
                        // values as they are. The offset is cachedPoints times the change over 50.
                        it.lastUpdateTime = value
                        var i = 0
                        while (i < it.currentMatrix.size) {
                            it.currentMatrix[i] =
                                (it.currentMatrix[i] + it.cachedPoints[i] * mProgressDiff / 50f)
                            i += 2
                        }
                        // The mesh is drawn onto a fresh ARGB_8888 bitmap each call. meshColumns
                        // and strokeWidth are passed as the mesh width and height, so
                        // currentMatrix must hold at least (meshColumns + 1) times (strokeWidth +
                        // 1) times 2 floats.
                        val rebuiltBitmap =
                            Bitmap.createBitmap(it.baseBitmap.width, it.baseBitmap.height, Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(rebuiltBitmap)
                        canvas.drawBitmapMesh(
                            it.baseBitmap,
                            it.meshColumns,
                            it.strokeWidth,
                            it.currentMatrix,
                            0,
                            null,
                            0,
                            null
                        )
                        // The rebuilt image lands on drawCanvas at the last offset. It is recycled
                        // right after, so only the drawn pixels remain.
                        it.drawCanvas.drawBitmap(
                            rebuiltBitmap,
                            it.lastOffsetX.toFloat(),
                            it.lastOffsetY.toFloat(),
                            null
                        )
                        rebuiltBitmap.recycle()
                    }
                }
            }
            2 ->  {
                (data as StretchTool).let {
                    if (it.dirty) {
                        // Integer division scales the shift. For example, with maxStretch 100,
                        // step 25 gives 50, and step -25 gives -50. Any step from -1 to 1 also
                        // gives 0 when maxStretch is below 50.
                        val step = value.toInt()
                        val shift = it.maxStretch * step / 50

                        // && binds tighter than ||. A non-positive shift is allowed only while the
                        // middle stays at least twice touchSlop. A positive shift is allowed only
                        // while imageTop can absorb it, so the top never moves above 0.
                        if (shift <= 0 && (it.cropHeight + shift * 2) >= it.touchSlop * 2 || it.imageTop >= shift && shift > 0) {
                            // The pending layout is stored in the saved fields while the committed
                            // fields stay unchanged until onSeekBarReady. For example, imageTop
                            // 200, cropTop 300, cropHeight 400 and shift 50 give savedTop 150,
                            // savedHeight 250 and savedSize 500.
                            it.savedTop = it.imageTop - shift
                            it.savedHeight = it.cropTop - shift
                            it.savedSize = it.cropHeight + shift * 2
                            // The previous preview is recycled before the field is cleared, so
                            // each accepted move keeps at most one scratch bitmap alive.
                            it.scratchBitmap.recycle()
                            // seqCounter remembers the accepted step. onSeekBarReady restores the
                            // bar to it after a commit.
                            it.seqCounter = step
                            it.scratchBitmap = null
                            // createBitmap rejects a height of zero or less. A collapsed middle
                            // leaves scratchBitmap null instead.
                            if (it.savedSize > 0) {
                                it.scratchBitmap = Bitmap.createScaledBitmap(
                                    it.workBitmap,
                                    it.originalBitmap.width,
                                    it.savedSize,
                                    true
                                )
                            }
                            // This shows the resized middle, or clears the preview when the size
                            // collapsed to zero or below.
                            it.previewMiddle.setImageBitmap(it.scratchBitmap)
                        }
                    }
                }
            }
            1 -> {
                (data as BrushEditor).let {
                    // This uses the same 0 to 100 to 0 to 255 scaling as kind 5. Here the alpha is
                    // applied to layers[1] of a BrushEditor.
                    it.alpha = Math.round(value * 2.55f)
                    it.layers[1].setAlpha(it.alpha)
                }
            }
            0 -> {
                // This logs every move at error level with both the bar's stored progress and the
                // incoming value.
                Log.e("ValueCheck",
                    "In onOnSeekBarValueChange   " + "Existing Progress=" + progress.progress + "current=" + value)
                (data as ImageEditor).let {
                    // The mesh is rebuilt from scratch every call, not moved by a delta. Each
                    // vertex is its grid position plus pointsB scaled by value over 75. So value 0
                    // restores the plain grid and value 75 applies the full pointsB offset.
                    if (it.dirty) {
                        var i = 0
                        while (i < it.pointsA.size) {
                            // i/2 is the vertex number, laid out row by row with meshSize + 1
                            // vertices per row. For example, with meshSize 10 and i 24, vertex 12
                            // is column 1, row 1, so fx and fy both equal cellSize.
                            val fx = (i / 2) % (it.meshSize + 1) * it.cellSize
                            val fy = i / 2 / (it.meshSize + 1) * it.cellSize

                            it.pointsA[i] =
                                fx + it.pointsB[i] * (value / 75.toFloat())
                            it.pointsA[i + 1] =
                                (fy + it.pointsB[i + 1] * (value / 75.toFloat()))
                            i += 2
                        }
                        val source = it.backupBitmap
                        if (source != null) {
                            var bm =
                                Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
                            // If the new bitmap is not mutable, a mutable copy of the source is
                            // used instead, and the mesh is drawn over that copy.
                            if (!bm.isMutable) {
                                bm.recycle()
                                bm = source.copy(Bitmap.Config.ARGB_8888, true)
                            }
                            val canvas = Canvas(bm)
                            // meshSize is used for both mesh width and height. pointsA must hold
                            // (meshSize + 1) squared times 2 floats, matching the loop above.
                            canvas.drawBitmapMesh(source, it.meshSize, it.meshSize, it.pointsA, 0, null, 0, null)
                            it.workingCanvas.drawBitmap(bm, it.offsetX.toFloat(), it.offsetY.toFloat(), null)
                            // The warped result is recycled once drawn onto workingCanvas. The
                            // invalidate call then makes imageView redraw with it.
                            bm.recycle()
                            it.imageView.invalidate()
                        }
                    }
                }
            }
            else -> {
                (data as MeshWarpTool).let {
                    // Like kind 3, this is incremental. The difference is lastTime minus value, so
                    // the direction is reversed. For example, going from 0 to 25 gives -25 and
                    // moves each x by minus half of meshPoints.
                    if (it.pending) {
                        val mProgressDiff = it.lastTime - value
                        it.lastTime = value
                        var i = 0
                        while (i < it.meshVerts.size) {
                            it.meshVerts[i] =
                                (it.meshVerts[i] + it.meshPoints[i] * mProgressDiff / 50f)
                            i += 2
                        }
                        var rebuiltBitmap =
                            Bitmap.createBitmap(it.savedBitmap.width, it.savedBitmap.height, Bitmap.Config.ARGB_8888)
                        // This fallback swaps in a mutable copy so the Canvas below can draw into
                        // it. The immutable original is recycled.
                        if (!rebuiltBitmap.isMutable) {
                            val mutableCopy = rebuiltBitmap.copy(Bitmap.Config.ARGB_8888, true)
                            rebuiltBitmap.recycle()
                            rebuiltBitmap = mutableCopy
                        }
                        // colorIndex and stepIndex serve as the mesh width and height here.
                        // meshVerts must hold enough floats for that grid.
                        Canvas(rebuiltBitmap).drawBitmapMesh(
                            it.savedBitmap,
                            it.colorIndex,
                            it.stepIndex,
                            it.meshVerts,
                            0,
                            null,
                            0,
                            null
                        )
                        // When maskCanvas is null the result is built and then discarded unseen.
                        // Either way the bitmap is recycled.
                        it.maskCanvas?.drawBitmap(
                            rebuiltBitmap,
                            it.dragX.toFloat(),
                            it.dragY.toFloat(),
                            null
                        )
                        rebuiltBitmap.recycle()
                    }
                }
            }
        }
    }
    /**
     * This runs when seek bar tracking ends. It uses the same kind-to-editor mapping as
     * onProgressChanged and finishes or resets the pending change.
     */
    fun onSeekBarReady(progress: StartPointSeekBar) {
        when (kind) {
            5 -> {
                // Alpha editors need no work when tracking stops
            }
            // The original is redrawn to erase the radius preview circle left by
            // onProgressChanged.
            4 ->  {
                (data as RefineEditor).let { editor ->
                    val original = editor.originalBitmap
                    if (original != null) {
                        editor.canvas?.drawBitmap(
                            original, 0f, 0f, null
                        )
                    }
                    // The original is recycled unless keepOriginal is set. The field still refers
                    // to it afterward.
                    if (!editor.keepOriginal) {
                        editor.originalBitmap?.recycle()
                    }

                    // Touch handling is handed back to the editor only when scaleImage is present.
                    editor.scaleImage?.let { imageView ->
                        imageView.invalidate()
                        imageView.setOnTouchInterface(editor)
                    }

                }
            }
            3 ->  {
                (data as UndoableBitmapEditor).let {
                    // The bar is reset to 0 only when nothing is pending. A pending commit keeps
                    // its current position.
                    if (!it.pendingCommit) it.opacitySeekBar.setProgress(0.0)
                    it.hintOverlay.visibility = View.VISIBLE
                    it.scaleImage.invalidate()
                }
            }
            2 ->  {
                (data as StretchTool).let {
                    it.imageView.setOnTouchInterface(it)
                    // The canvas is cleared, then the final image is rebuilt in three strips: top
                    // at savedTop, stretched middle at savedHeight, and the bottom below it.
                    it.canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                    val top = it.previousBitmap
                    if (top != null) {
                        it.canvas.drawBitmap(top, 0f, it.savedTop.toFloat(), null)
                    }
                    it.canvas.drawBitmap(it.scratchBitmap, 0f, it.savedHeight.toFloat(), null)
                    val bottom = it.backupBitmap
                    if (bottom != null) {
                        // The bottom strip is placed right under the stretched middle, at
                        // savedHeight + savedSize.
                        it.canvas.drawBitmap(bottom, 0f, (it.savedHeight + it.savedSize).toFloat(), null)
                    }
                    // Read before the swap. The translation below must use the committed position,
                    // not the value swapped into savedHeight.
                    val newMiddleY = it.savedHeight
                    val middleY = it.cropTop
                    // If the pending layout equals the committed one, the stretch is abandoned.
                    // dirty and seqCounter are cleared and every working bitmap is recycled, so a
                    // new stretch needs fresh bitmaps.
                    if (newMiddleY == middleY && it.savedSize == it.cropHeight) {
                        it.dirty = false
                        it.seqCounter = 0
                        it.previousBitmap?.recycle()
                        it.workBitmap.recycle()
                        it.scratchBitmap.recycle()
                        it.backupBitmap?.recycle()
                    } else { // Swap the old and new positions
                        // Swapping, rather than copying, moves the new values into the committed
                        // fields. The pre-stretch values move into the saved fields.
                        val temp = it.imageTop
                        it.imageTop = it.savedTop
                        it.savedTop = temp
                        it.cropTop = newMiddleY
                        it.savedHeight = middleY

                        // Swap the old and new middle heights
                        val tempInt = it.cropHeight
                        it.cropHeight = it.savedSize
                        it.savedSize = tempInt
                        // The overlay is placed in view coordinates. For example, scale 0.5,
                        // newMiddleY 250, imageOffsetY 40 and handleHalfHeight 20 give 0.5 times
                        // 250 plus 40 minus 20, which is 145.
                        it.overlay.translationY =
                            it.imageView.calculatedMinScale * newMiddleY + it.imageOffsetY - it.handleHalfHeight
                        val layoutParams = it.selectionBox.layoutParams
                        // This reads cropHeight after the swap, so the box takes the new middle
                        // height. For example, 500 at scale 0.5 gives 250 pixels.
                        layoutParams.height = (it.imageView.calculatedMinScale * it.cropHeight).toInt()
                        it.selectionBox.requestLayout()
                    }
                    // After a committed stretch the bar keeps seqCounter. It is reset to 0
                    // only when nothing changed.
                    it.seekBar.setProgress(it.seqCounter.toDouble())
                    it.imageView.invalidate()
                    it.overlay.visibility = View.VISIBLE
                    it.previewLayout.visibility = View.INVISIBLE
                    it.imageView.invalidate()
                }
            }
            1 -> {
                // Alpha editors need no work when tracking stops
            }
            // This restores the touch listeners on both the container and the image frame, which
            // the warp interaction relies on.
            0 -> {
                (data as ImageEditor).let {
                    it.containerLayout.setOnTouchListener(it)
                    it.imageFrame.setOnTouchListener(it)
                    // As in kind 3, the bar returns to 0 only when no change is pending.
                    if (!it.dirty) it.seekBar.setProgress(0.0)
                }
            }
            else -> {
                (data as MeshWarpTool).let {
                    // The size bar returns to 0 only when nothing is pending. The root layout is
                    // shown again in both cases.
                    if (!it.pending) it.sizeSeekBar.setProgress(0.0)
                    it.rootLayout.visibility = View.VISIBLE
                    it.imageView.invalidate()
                }
            }
        }
    }
}
