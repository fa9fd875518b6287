/*
 * Collects APM records as JSON strings in a singleton, adds two sample arrays keyed by each
 * record's timestamp, and writes or uploads them from files under a Testin directory. Records
 * build up in an in-memory list. Past twenty entries, a task is handed to a single-thread
 * executor. Other methods append content either to a timestamped Tcache_ file or to the Lastsave
 * file, which is queued for upload once it reaches a size threshold. Uploads run on the same
 * executor and only when the reporting settings allow. Each upload deletes the file after sending.
 */
package com.testin.agent.d.b;

import com.testin.agent.a.h;
import com.testin.agent.c.m;
import com.testin.agent.d.ApmConfig;
import com.testin.agent.d.a.f;
import com.testin.agent.e.g;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public final class a extends com.testin.agent.d.a.a {
   /**
    * Single shared instance, created lazily by a().
    */
   private static a instance;
   /**
    * Path of the Testin directory under ApmConfig.dataDir, where the Tcache_ files and Lastsave
    * are kept.
    */
   String c;
   private String lastSavePath;
   List cacheList = new ArrayList();

   private a() {
      this.init();
   }

   /**
    * Synchronized on the class so two threads cannot each build an instance and run init twice.
    */
   public static synchronized a a() {
      if(instance == null) {
         instance = new a();
      }

      return instance;
   }

   /**
    * Builds the Testin directory path and the Lastsave path inside it; mkdir creates only the last
    * level, so ApmConfig.dataDir must already exist.
    */
   private void init() {
      this.c = ApmConfig.dataDir + "/Testin";
      this.lastSavePath = this.c + "/Lastsave";
      File dir = new File(this.c);
      if(!dir.exists()) {
         dir.mkdir();
      }

      e.a().b();
   }

   /**
    * Uses tm as the sample time unless it is missing or 0, in which case the current time is used.
    * If record is not valid JSON, the error is logged and record is returned unchanged.
    */
   private String addSamples(String record) {
      long time = System.currentTimeMillis();

      try {
         JSONObject json = new JSONObject(record);
         if(json.has("tm") && 0L != json.getLong("tm")) {
            time = json.getLong("tm");
         }

         json.put("iacs", new JSONArray(h.i.a(time)));
         json.put("tacs", new JSONArray(h.h.a(time)));
         return json.toString();
      } catch (Exception ex) {
         com.testin.agent.a.d.a(ex);
         return record;
      }
   }

   public synchronized void a(String record) {
      String enriched = this.addSamples(record);
      this.cacheList.add(enriched);
      com.testin.agent.e.f.b("Record network to cache: " + enriched);
      // The work is handed off only once the list holds 21 entries, and c() queues it on the
      // executor, so this call does not wait for it.
      if(this.cacheList.size() > 20) {
         this.c();
         com.testin.agent.e.f.b("Save cache list of APM into file.");
      }

   }

   /**
    * One single-thread pool serves every task queued by c() and c(String), so those tasks run one
    * at a time in submission order.
    */
   public ExecutorService b() {
      if(this.executor == null) {
         this.executor = Executors.newFixedThreadPool(1);
      }

      return this.executor;
   }

   public synchronized boolean b(String content) {
      // The name carries the current millisecond and the writer appends, so two calls within the
      // same millisecond write into one file.
      String path = this.c + "/Tcache_" + System.currentTimeMillis();

      try (FileWriter writer = new FileWriter(path, true)) {
         writer.write(content);
         return true;
      } catch (IOException ex) {
         com.testin.agent.a.d.a(ex);
         return false;
      }
   }

   final synchronized boolean e(String content) {
      // Creates Lastsave if it is absent before the append below.
      File file = this.d();

      try (FileWriter writer = new FileWriter(this.lastSavePath, true)) {
         writer.write(content);
      } catch (IOException ex) {
         com.testin.agent.a.d.a(ex);
         return false;
      }

      // The size is checked after the append; once Lastsave reaches d.b bytes, c(String) is asked
      // to upload it.
      if(file.length() >= d.b) {
         this.c(file.getAbsolutePath());
      }

      return true;
   }

   public synchronized void c() {
      Thread thread = new com.testin.agent.d.a.e().newThread(new c(this));
      if(this.b() != null) {
         this.b().execute(thread);
      }

   }

   public synchronized void c(String path) {
      // Uploads only when background reporting is on or h.f is set, and when g.h() holds or
      // reporting is not limited to Wi-Fi. Otherwise the file is left in place.
      if((h.a.isReportOnBack() || h.f) && (g.h() || !h.a.isReportOnlyWifi())) {
         Thread thread = new com.testin.agent.d.a.e().newThread(new b(this, path));
         if(this.b() != null) {
            this.b().execute(thread);
         }

      }
   }

   // Temporary cache files are sent as-is; other files are wrapped in a "subapm" message first
   final synchronized void d(String path) {
      String content = g.a(path);
      // Missing or empty content is skipped and the file kept. A file whose subapm message cannot
      // be built (message.a returns false) is also kept.
      if(content != null && content.length() > 0) {
         if(path.contains("Tcache_")) {
            new f().a(ApmConfig.uploadUrl, content, true);
            new File(path).delete();
         } else {
            m message = new m("subapm", System.currentTimeMillis());
            if(message.a(content)) {
               new f().a(ApmConfig.uploadUrl, message.a(), true);
               new File(path).delete();
            }
         }
      }

   }

   /**
    * Returns null when Lastsave is absent and cannot be created.
    */
   public synchronized File d() {
      File file = new File(this.lastSavePath);
      if(!file.exists()) {
         try {
            file.createNewFile();
         } catch (IOException ex) {
            com.testin.agent.a.d.a(ex);
            return null;
         }
      }

      return file;
   }
}
