/*
 * Packs many orderings into one Comparator: the kind chosen at construction selects the branch of
 * compare, which casts both arguments to the types that branch expects. Several branches sort in
 * descending order by swapping the operands. Kind 8 creates further SortComparator instances of
 * kinds 10 to 15 to pick each list's best element and to break ties. Kind 18 and any kind above 26
 * fall to the default branch, which compares file name prefixes.
 */
package app.core;

import collect.CompareChain;
import collect.SortOrder;

import config.AppConstants;

import items.IndexedValue;

import query.KeyedEntry;

import ranking.PriorityItem;

import runtime.Intrinsics;
import runtime.KeyedItem;
import runtime.SimpleKeyedItem;

import scoring.ScoredEntry;

import selection.MatchedOption;
import selection.OptionOrderings;
import selection.OrderedOption;
import selection.RankedOption;
import selection.ScoredOption;

import stats.RankedRecord;

import timeline.LinkedEntry;
import timeline.TimedEntry;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

// Comparator whose ordering is chosen by kind.
public final class SortComparator implements Comparator {
   /**
    * Fixed at construction; it selects the ordering used by compare.
    */
   public final int kind;

   public SortComparator(int kind) {
      this.kind = kind;
   }

   @Override
   public final int compare(Object first, Object second) {
      int result = 0;
      switch(this.kind) {
      case 0:
         // All providers compare as equal.
         return Intrinsics.compare(0, 0);
      case 1: {
         // Kind 1 orders byte arrays by length first, shorter first, and compares contents only
         // when the lengths match. Bytes compare as signed values, so {1, 5} against {1, 3} gives
         // 5 - 3 = 2.
         byte[] firstBytes = (byte[])first;
         byte[] secondBytes = (byte[])second;
         if(firstBytes.length == secondBytes.length) {
            for(int index = 0; index < firstBytes.length; ++index) {
               byte firstByte = firstBytes[index];
               byte secondByte = secondBytes[index];
               if(firstByte != secondByte) {
                  return firstByte - secondByte;
               }
            }

            return result;
         }

         result = firstBytes.length - secondBytes.length;
         return result;
      }
      case 2: {
         KeyedEntry firstEntry = (KeyedEntry)first;
         KeyedEntry secondEntry = (KeyedEntry)second;
         // Kind 2 sorts by rank ascending and breaks ties with the key's natural order.
         int comparison = Integer.compare(firstEntry.rank, secondEntry.rank);
         return comparison == 0?firstEntry.key.compareTo(secondEntry.key):comparison;
      }
      case 3: {
         PriorityItem firstItem = (PriorityItem)first;
         // Kind 3 subtracts in reverse order, so higher priority sorts first: priorities 7 and 2
         // give 2 - 7 = -5, which places 7 first.
         return ((PriorityItem)second).priority - firstItem.priority;
      }
      case 4: {
         Integer firstValue = (Integer)first;
         Integer secondValue = (Integer)second;
         SortOrder ordering = OptionOrderings.valueOrdering;
         // Kind 4 puts -1 before every other value and treats two -1s as equal; other values sort
         // ascending, so compare(-1, 4) is -1 and compare(6, 4) is 2.
         if(firstValue.intValue() == -1) {
            if(secondValue.intValue() != -1) {
               result = -1;
            }
         } else if(secondValue.intValue() == -1) {
            result = 1;
         } else {
            result = firstValue.intValue() - secondValue.intValue();
         }

         return result;
      }
      case 5: {
         Integer firstValue = (Integer)first;
         Integer secondValue = (Integer)second;
         SortOrder ordering = OptionOrderings.valueOrdering;
         return 0;
      }
      case 6: {
         List firstList = (List)first;
         List secondList = (List)second;
         // Kind 6 compares only the score of each list's first element, so both lists must be
         // non-empty.
         ScoredOption firstOption = (ScoredOption)firstList.get(0);
         ScoredOption secondOption = (ScoredOption)secondList.get(0);
         return Integer.compare(firstOption.score, secondOption.score);
      }
      case 7: {
         List firstList = (List)first;
         List secondList = (List)second;
         // Kind 7 compares each list's natural maximum; an empty list makes Collections.max throw
         // NoSuchElementException.
         return ((OrderedOption)Collections.max(firstList)).compareWith((OrderedOption)Collections.max(secondList));
      }
      case 8: {
         List firstList = (List)first;
         List secondList = (List)second;
         // Kind 8 chains three steps through CompareChain: the best element under the primary
         // comparison, then the list sizes, then the best element under the secondary comparison.
         RankedOption firstBest = (RankedOption)Collections.max(firstList, new SortComparator(10));
         RankedOption secondBest = (RankedOption)Collections.max(secondList, new SortComparator(11));
         return CompareChain.start(new SortComparator(12).compare(firstBest, secondBest)).compareInts(firstList.size(), secondList.size()).compareUsing((RankedOption)Collections.max(firstList, new SortComparator(13)), (RankedOption)Collections.max(secondList, new SortComparator(14)), new SortComparator(15)).result();
      }
      case 9: {
         List firstList = (List)first;
         List secondList = (List)second;
         // Kind 9 compares only the first element of each list.
         return ((MatchedOption)firstList.get(0)).compareWith((MatchedOption)secondList.get(0));
      }
      case 10:
         // Kinds 10 to 12 share the primary comparison and kinds 13 to 15 the secondary one; kind
         // 8 creates a separate instance for each role.
         return RankedOption.comparePrimary((RankedOption)first, (RankedOption)second);
      case 11:
         return RankedOption.comparePrimary((RankedOption)first, (RankedOption)second);
      case 12:
         return RankedOption.comparePrimary((RankedOption)first, (RankedOption)second);
      case 13:
         return RankedOption.compareSecondary((RankedOption)first, (RankedOption)second);
      case 14:
         return RankedOption.compareSecondary((RankedOption)first, (RankedOption)second);
      case 15:
         return RankedOption.compareSecondary((RankedOption)first, (RankedOption)second);
      case 16: {
         IndexedValue firstValue = (IndexedValue)first;
         IndexedValue secondValue = (IndexedValue)second;
         // Kind 16 sorts by index ascending through subtraction.
         return firstValue.index - secondValue.index;
      }
      case 17: {
         IndexedValue firstValue = (IndexedValue)first;
         IndexedValue secondValue = (IndexedValue)second;
         // Kind 17 uses Float.compare, which gives NaN and signed zero a fixed place: -0.0 sorts
         // before 0.0.
         return Float.compare(firstValue.value, secondValue.value);
      }
      case 19: {
         ScoredEntry firstEntry = (ScoredEntry)first;
         // Kind 19 swaps the operands of Integer.compare, so higher scores sort first.
         return Integer.compare(((ScoredEntry)second).score, firstEntry.score);
      }
      case 20: {
         LinkedEntry firstEntry = (LinkedEntry)first;
         LinkedEntry secondEntry = (LinkedEntry)second;
         // Kind 20 sorts ascending by the order field of each entry's inner entry.
         return Integer.compare(firstEntry.entry.order, secondEntry.entry.order);
      }
      case 21: {
         TimedEntry firstEntry = (TimedEntry)first;
         TimedEntry secondEntry = (TimedEntry)second;
         // Kind 21 sorts by time ascending through Long.compare rather than by subtraction.
         return Long.compare(firstEntry.time, secondEntry.time);
      }
      case 22: {
         RankedRecord firstRecord = (RankedRecord)first;
         RankedRecord secondRecord = (RankedRecord)second;
         // Kind 22 puts higher primary rank first, then sorts by primary key and secondary key
         // ascending; of ranks 3 and 5, the rank-5 record comes first.
         int comparison = Integer.compare(secondRecord.primaryRank, firstRecord.primaryRank);
         if(comparison == 0) {
            comparison = firstRecord.primaryKey.compareTo(secondRecord.primaryKey);
            if(comparison == 0) {
               comparison = firstRecord.secondaryKey.compareTo(secondRecord.secondaryKey);
            }
         }

         return comparison;
      }
      case 23: {
         RankedRecord firstRecord = (RankedRecord)first;
         RankedRecord secondRecord = (RankedRecord)second;
         // Kind 23 mirrors kind 22 on the secondary rank, but its key tie-breakers are swapped as
         // well, so those keys sort in descending order.
         int comparison = Integer.compare(secondRecord.secondaryRank, firstRecord.secondaryRank);
         if(comparison == 0) {
            comparison = secondRecord.primaryKey.compareTo(firstRecord.primaryKey);
            if(comparison == 0) {
               comparison = secondRecord.secondaryKey.compareTo(firstRecord.secondaryKey);
            }
         }

         return comparison;
      }
      case 24: {
         File firstFile = (File)first;
         // Kind 24 puts the most recently modified file first; lastModified returns 0 for a
         // missing file, so such files sort last.
         return Long.compare(((File)second).lastModified(), firstFile.lastModified());
      }
      case 25: {
         KeyedItem firstItem = (KeyedItem)first;
         KeyedItem secondItem = (KeyedItem)second;
         // Kind 25 needs both items to be SimpleKeyedItem instances and sorts them by key
         // ascending.
         return ((SimpleKeyedItem)firstItem).key.compareTo(((SimpleKeyedItem)secondItem).key);
      }
      case 26: {
         File firstFile = (File)first;
         File secondFile = (File)second;
         Charset charset = AppConstants.charset;
         // Kind 26 sorts file names in reverse lexicographic order.
         return secondFile.getName().compareTo(firstFile.getName());
      }
      default: {
         File firstFile = (File)first;
         File secondFile = (File)second;
         Charset charset = AppConstants.charset;
         String name = firstFile.getName();
         int prefixLength = AppConstants.prefixLength;
         // Compares only the first prefixLength characters of each name, so names that share that
         // prefix are equal. A name shorter than prefixLength makes substring throw
         // StringIndexOutOfBoundsException.
         return name.substring(0, prefixLength).compareTo(secondFile.getName().substring(0, prefixLength));
      }
      }
   }
}
