/*
 * Stores crash-report session events as UTF-8 JSON files in per-session directories supplied by
 * FileStore, and keeps each session's event count bounded. writeEvent serializes an event through
 * JsonTransform's report transformer, names it from a shared counter, writes it, then trims
 * finished events above the configured limit. listAllFiles and listSessionIds give callers
 * newest-first views of report files and session ids. readFile, writeFile and deleteFiles are the
 * raw file helpers.
 */
package crash.events;

import android.util.Log;

import androidx.annotation.NonNull;

import com.applovin.exoplayer2.j.m_2;

import encoding.ReportTransformer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

import report.CrashReport;

import serialization.JsonTransform;

import config.SettingsProvider;

public final class CrashEventStore {
	/**
	 * Shared by all writeEvent calls so event names stay distinct for this store's lifetime; each
	 * new store starts again at 0.
	 */
	public final AtomicInteger eventCounter;
	public final FileStore fileStore;
	@NonNull
	public final SettingsProvider settings;
	public static final Charset UTF_8;
	public static final int MAX_FILES = 15;

	public static final JsonTransform transformer;
	public static final ReverseFileNameComparator REVERSE_NAME_ORDER;
	public static final EventFileFilter EVENT_FILTER;

	static {
		UTF_8 = Charset.forName("UTF-8");
		transformer = new JsonTransform();
		REVERSE_NAME_ORDER = ReverseFileNameComparator.INSTANCE;
		EVENT_FILTER = EventFileFilter.INSTANCE;
	}

	public CrashEventStore(FileStore fileStore, SettingsProvider settings) {
		super();
		this.eventCounter = new AtomicInteger(0);
		this.fileStore = fileStore;
		this.settings = settings;
	}

	@NonNull
	public static String readFile(@NonNull File file) throws IOException {
		// Reads in 8 KB chunks until read returns 0 or -1, then decodes the whole buffer at once,
		// so multi-byte characters split across chunks decode correctly.
		byte[] b = new byte[8192];
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		try (FileInputStream inputstream = new FileInputStream(file)) {
			while (true) {
				int length = inputstream.read(b);
				if (length <= 0) {
					break;
				}
				byteArrayOutputStream.write(b, 0, length);
			}

			return new String(byteArrayOutputStream.toByteArray(), CrashEventStore.UTF_8);
		}
	}

	public static void writeFile(File file, String s) throws IOException {
		// FileOutputStream without append truncates, so an existing file is replaced, not
		// extended.
		try(OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(file), CrashEventStore.UTF_8)) {
			writer.write(s);
		}
	}

	public final void deleteFiles(List<File> files) {
		for(File f: files) {
			f.delete();
		}
	}

	public final List<File> listAllFiles() {
		List<File> detectedFiles = new ArrayList<>();
		detectedFiles.addAll(this.fileStore.listOpenSessionFiles());
		detectedFiles.addAll(this.fileStore.listCompleteSessionFiles());
		ReverseFileNameComparator fileNameComparator = CrashEventStore.REVERSE_NAME_ORDER;
		// Open and complete session files are sorted together, newest name first; native session
		// files are sorted separately and appended, so they come last whatever their names.
		Collections.sort(detectedFiles, fileNameComparator);
		List<File> nativeFiles = this.fileStore.listNativeSessionFiles();
		Collections.sort(nativeFiles, fileNameComparator);
		detectedFiles.addAll(nativeFiles);
		return detectedFiles;
	}

	public final SortedSet<String> listSessionIds() {
		// Directory entry names in descending order, e.g. "b" before "a".
		return new TreeSet<>(FileStore.toList(this.fileStore.sessionsDirectory.list())).descendingSet();
	}

	public final void writeEvent(@NonNull CrashReport.Session.Event event, @NonNull String sessionId, boolean wasOOMevent) {
		// The upper bound on finished event files kept per session, read from the settings object.
		int maxEvents = ((com.google.firebase.crashlytics.internal.settings.a) this.settings).b().a.a;
		Objects.requireNonNull(transformer);

		ReportTransformer reportTransformer = JsonTransform.reportTransformer;
		Objects.requireNonNull(reportTransformer);
		StringWriter eventStringWriter = new StringWriter();
		try {
			// If serialization fails, whatever text was produced, possibly empty, is still written
			// below.
			reportTransformer.transform(event, eventStringWriter);
		} catch (IOException e) {
			// Serialization errors are ignored.
		}

		String serializedEvent = eventStringWriter.toString();
		int eventNumber = this.eventCounter.getAndIncrement();
		// E.g. a counter of 42 with wasOOMevent true gives "event0000000042_"; the zero padding
		// keeps name order equal to numeric order for up to ten digits.
		String eventFileName = "event" + String.format(Locale.US, "%010d", eventNumber) + (wasOOMevent ? "_" : "");

		try {
			CrashEventStore.writeFile(this.fileStore.getEventFile(sessionId, eventFileName), serializedEvent);
		}
		catch(IOException e) {
			Log.w("FirebaseCrashlytics", "Could not persist event for session " + sessionId, e);
		}

		// Names ending in "_" are excluded, so OOM-marked events are neither counted nor trimmed.
		List<File> eventFiles = FileStore.toList(this.fileStore.getSessionDirectory(sessionId).listFiles(FinishedEventFileFilter.INSTANCE));
		Collections.sort(eventFiles, m_2.e);

		int numFiles = eventFiles.size();
		// Deletes from the front of the sorted list until the count reaches maxEvents; e.g. 12
		// files with a limit of 8 removes the first 4.
		for (File f : eventFiles) {
			if (numFiles <= maxEvents) {
				break;
			}

			FileStore.deleteFile(f);
			--numFiles;
		}
	}
}
