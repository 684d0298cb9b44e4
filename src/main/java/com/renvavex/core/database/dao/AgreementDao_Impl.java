/*
 * Stores agreements in the agreements table of a Room database and reads them back as
 * AgreementEntity objects. Whole-entity writes go through two adapters that bind all 52 columns in
 * one fixed order. Each narrower write reuses its own shared UPDATE or DELETE statement and binds
 * only that statement's parameters. Every write is a suspending call that runs inside its own
 * transaction. Three reads are one-shot suspending queries; three more return Flows that run their
 * query again whenever the agreements table changes. One Converters instance turns the five
 * boolean columns into ints when writing and back into booleans when reading.
 */
package com.renvavex.core.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renvavex.core.database.entities.AgreementEntity;
import com.renvavex.core.database.entities.Converters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements AgreementDao against one RoomDatabase. Every adapter and shared statement is built
 * once in the constructor and then reused by all calls on this instance. The unchecked and
 * deprecation warnings are silenced for the whole class, so code added to it later will not show
 * those warnings either.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AgreementDao_Impl implements AgreementDao {
  // The database that every statement, adapter, transaction and cursor here is tied to.
  // Transactions begin and end on it directly. The Flow queries register with its invalidation
  // tracking under the table name agreements, which is how they learn that the table changed and
  // must re-query.
  private final RoomDatabase __db;

  // Writes a whole AgreementEntity as one INSERT OR REPLACE row. Its bind method must stay in step
  // with the column list in its SQL: moving a column in one without the other would store values
  // in the wrong columns with no error, because SQLite does not check column meaning.
  private final EntityInsertionAdapter<AgreementEntity> __insertionAdapterOfAgreementEntity;

  // The only converter instance in the class. The insert and update adapters, the narrow writers
  // that take a boolean, and every read that rebuilds an entity all share it. fromBoolean gives
  // the int that is bound, and toBoolean turns the stored int back into a boolean, so writes and
  // reads of a flag always use the same pair.
  private final Converters __converters = new Converters();

  // Writes a whole AgreementEntity over the stored row whose id equals the entity's own id. It
  // never inserts, so an entity with no matching row changes nothing and raises no error.
  private final EntityDeletionOrUpdateAdapter<AgreementEntity> __updateAdapterOfAgreementEntity;

  // Each SharedSQLiteStatement field below holds one fixed UPDATE or DELETE, compiled when first
  // acquired and reused after that. While one call holds a statement, a concurrent call gets a
  // separately compiled copy rather than waiting. Each method binds its parameters, executes, and
  // then releases the statement so the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAgreementStatus;

  // Sets the buyer's signed flag and the buyer's signing timestamp in one statement, so a caller
  // using this path cannot write one of the two without the other.
  private final SharedSQLiteStatement __preparedStmtOfUpdateBuyerSignature;

  // The supplier's counterpart to the buyer statement above: it sets signedBySupplier and
  // signedBySupplierAt together and leaves the buyer's two columns alone.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSupplierSignature;

  // Writes one value into both signature flags at once and leaves both signing timestamps as they
  // were.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAcceptance;

  // Overwrites only telebirrHoldAmount; NULL is an allowed value and is kept as NULL.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTelebirrHoldAmount;

  // Overwrites only serviceFee, which is a nullable column like telebirrHoldAmount.
  private final SharedSQLiteStatement __preparedStmtOfUpdateServiceFee;

  // Overwrites delivererId. The per-user queries match on this column as well as on the buyer and
  // supplier columns, so assigning a deliverer makes the row show up in that user's flows.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDeliverer;

  // Writes deliveryStatus. It is a column separate from status, so changing one never changes the
  // other.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDeliveryStatus;

  // Changes only bankLoanRequested and leaves loanAmountRequested as it was; the next statement is
  // the one that sets both.
  private final SharedSQLiteStatement __preparedStmtOfUpdateLoanRequested;

  // Sets the loan flag and the requested loan amount together, in that placeholder order.
  private final SharedSQLiteStatement __preparedStmtOfUpdateLoanRequestedWithAmount;

  // Overwrites commission, which the entity holds as a primitive double and so can never be NULL
  // through this path.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCommission;

  // Writes escrowAmount and sets escrowStatus to the literal HELD, both in one statement.
  private final SharedSQLiteStatement __preparedStmtOfSetupEscrow;

  // Sets escrowStatus to the literal RELEASED and touches no other column.
  private final SharedSQLiteStatement __preparedStmtOfReleaseEscrow;

  // Sets escrowStatus to the literal REFUNDED. Apart from whole-entity writes, which copy whatever
  // status the entity carries, these three escrow statements are the only writers of escrowStatus
  // in this class.
  private final SharedSQLiteStatement __preparedStmtOfCancelEscrow;

  // Writes the three ratings, the buyer comments and completedAt in one statement, so all five
  // columns change together on each call.
  private final SharedSQLiteStatement __preparedStmtOfUpdateRatingsAndCompletion;

  // Deletes by id. It is the only statement in the class that removes rows.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAgreement;

  // Sets isTaxReported with the literal 1 written into the SQL, not through the converter used by
  // the adapters.
  private final SharedSQLiteStatement __preparedStmtOfMarkAsTaxReported;

  // Writes taxpayerId, taxAmount and isTaxReported together, in that placeholder order.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTaxInfo;

  // Builds both adapters and all eighteen shared statements without touching the database. Each
  // statement's SQL is compiled only when it is first acquired, so building a DAO costs no
  // database work.
  public AgreementDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAgreementEntity = new EntityInsertionAdapter<AgreementEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Has fifty-two placeholders, one for each listed column, numbered 1 to 52 in list order;
        // bind below fills them by those numbers. OR REPLACE means a row that clashes on a key or
        // unique constraint is deleted and this row written in its place. Inserting an id that
        // already exists therefore overwrites every column instead of failing.
        return "INSERT OR REPLACE INTO `agreements` (`id`,`buyerId`,`supplierId`,`productDetails`,`quantity`,`unit`,`currency`,`amount`,`commission`,`terms`,`type`,`deliveryPlace`,`region`,`zone`,`woreda`,`kebele`,`deliveryDetails`,`status`,`signedByBuyer`,`signedBySupplier`,`signedByBuyerAt`,`signedBySupplierAt`,`agreementDocumentUrl`,`bankLoanRequested`,`loanAmountRequested`,`telebirrHoldAmount`,`serviceFee`,`paymentStatus`,`deliveryStatus`,`productId`,`delivererId`,`aiAssistedTerms`,`createdAt`,`updatedAt`,`escrowAmount`,`escrowHoldId`,`escrowStatus`,`qualityRating`,`deliveryRating`,`supplierRating`,`buyerComments`,`completedAt`,`taxpayerId`,`baseAmount`,`taxAmount`,`withholdingAmount`,`platformFeeRate`,`isTaxReported`,`renvavexGroupId`,`priceIncludesDelivery`,`initialPaymentPercent`,`deferredPaymentDays`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once for each inserted entity, with the compiled statement. A reference column is
      // bound as NULL when its getter returns null and otherwise as text, long or double;
      // primitive columns are bound directly. For example, an entity with id a1, quantity 3 and
      // unit null binds index 1 to the text a1, index 5 to 3 and index 6 to NULL.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AgreementEntity entity) {
        // The id is bound at index 1 like any other column. A null id becomes NULL here rather
        // than being rejected, so whether such a row is accepted is left to the table's own
        // constraints.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getBuyerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getBuyerId());
        }
        if (entity.getSupplierId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSupplierId());
        }
        if (entity.getProductDetails() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getProductDetails());
        }
        // quantity, like every primitive getter in this method, has no null branch because it
        // cannot be null. The int is widened to the long that bindLong takes.
        statement.bindLong(5, entity.getQuantity());
        if (entity.getUnit() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getUnit());
        }
        if (entity.getCurrency() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCurrency());
        }
        // amount and commission are primitive doubles, so they are always written. An entity built
        // with no commission stores 0.0, not NULL.
        statement.bindDouble(8, entity.getAmount());
        statement.bindDouble(9, entity.getCommission());
        if (entity.getTerms() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getTerms());
        }
        if (entity.getType() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getType());
        }
        if (entity.getDeliveryPlace() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getDeliveryPlace());
        }
        if (entity.getRegion() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getRegion());
        }
        if (entity.getZone() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getZone());
        }
        if (entity.getWoreda() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getWoreda());
        }
        if (entity.getKebele() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getKebele());
        }
        if (entity.getDeliveryDetails() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getDeliveryDetails());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getStatus());
        }
        // SQLite has no boolean type, so each of the five flag columns is first turned into an int
        // by the converter and then bound as a long. The reads further down turn it back with the
        // converter's matching method.
        final int _tmp = __converters.fromBoolean(entity.getSignedByBuyer());
        statement.bindLong(19, _tmp);
        final int _tmp_1 = __converters.fromBoolean(entity.getSignedBySupplier());
        statement.bindLong(20, _tmp_1);
        // A nullable signing time keeps NULL for "not signed". A Long that is present is unboxed
        // into bindLong, so a stored 0 and a stored NULL stay distinct.
        if (entity.getSignedByBuyerAt() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, entity.getSignedByBuyerAt());
        }
        if (entity.getSignedBySupplierAt() == null) {
          statement.bindNull(22);
        } else {
          statement.bindLong(22, entity.getSignedBySupplierAt());
        }
        if (entity.getAgreementDocumentUrl() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getAgreementDocumentUrl());
        }
        // bankLoanRequested is stored on its own, even when loanAmountRequested, bound next, is
        // NULL; nothing here ties the flag to the amount.
        final int _tmp_2 = __converters.fromBoolean(entity.getBankLoanRequested());
        statement.bindLong(24, _tmp_2);
        // The three nullable money columns at indexes 25 to 27 use bindDouble only when a value is
        // present. For example, a serviceFee of null binds index 27 to NULL, while 12.5 binds it
        // to 12.5.
        if (entity.getLoanAmountRequested() == null) {
          statement.bindNull(25);
        } else {
          statement.bindDouble(25, entity.getLoanAmountRequested());
        }
        if (entity.getTelebirrHoldAmount() == null) {
          statement.bindNull(26);
        } else {
          statement.bindDouble(26, entity.getTelebirrHoldAmount());
        }
        if (entity.getServiceFee() == null) {
          statement.bindNull(27);
        } else {
          statement.bindDouble(27, entity.getServiceFee());
        }
        if (entity.getPaymentStatus() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getPaymentStatus());
        }
        if (entity.getDeliveryStatus() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getDeliveryStatus());
        }
        if (entity.getProductId() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getProductId());
        }
        if (entity.getDelivererId() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getDelivererId());
        }
        if (entity.getAiAssistedTerms() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, entity.getAiAssistedTerms());
        }
        // createdAt and updatedAt are primitive longs bound as given. The adapter does not stamp
        // the time itself, so the row carries whatever values the caller put on the entity.
        statement.bindLong(33, entity.getCreatedAt());
        statement.bindLong(34, entity.getUpdatedAt());
        // escrowAmount is a primitive double and is always written. The escrow hold id and status
        // that follow are nullable text.
        statement.bindDouble(35, entity.getEscrowAmount());
        if (entity.getEscrowHoldId() == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, entity.getEscrowHoldId());
        }
        if (entity.getEscrowStatus() == null) {
          statement.bindNull(37);
        } else {
          statement.bindString(37, entity.getEscrowStatus());
        }
        // The three ratings are boxed Integers. When present they are unboxed and widened to long,
        // and no range is checked, so any int value is stored.
        if (entity.getQualityRating() == null) {
          statement.bindNull(38);
        } else {
          statement.bindLong(38, entity.getQualityRating());
        }
        if (entity.getDeliveryRating() == null) {
          statement.bindNull(39);
        } else {
          statement.bindLong(39, entity.getDeliveryRating());
        }
        if (entity.getSupplierRating() == null) {
          statement.bindNull(40);
        } else {
          statement.bindLong(40, entity.getSupplierRating());
        }
        if (entity.getBuyerComments() == null) {
          statement.bindNull(41);
        } else {
          statement.bindString(41, entity.getBuyerComments());
        }
        if (entity.getCompletedAt() == null) {
          statement.bindNull(42);
        } else {
          statement.bindLong(42, entity.getCompletedAt());
        }
        if (entity.getTaxpayerId() == null) {
          statement.bindNull(43);
        } else {
          statement.bindString(43, entity.getTaxpayerId());
        }
        // The four tax money columns at indexes 44 to 47 are primitive doubles and are always
        // written, so a 0.0 here is a real stored zero, not a missing value.
        statement.bindDouble(44, entity.getBaseAmount());
        statement.bindDouble(45, entity.getTaxAmount());
        statement.bindDouble(46, entity.getWithholdingAmount());
        statement.bindDouble(47, entity.getPlatformFeeRate());
        // isTaxReported goes through the converter here, while the narrower markAsTaxReported
        // statement writes the literal 1 into the same column.
        final int _tmp_3 = __converters.fromBoolean(entity.isTaxReported());
        statement.bindLong(48, _tmp_3);
        if (entity.getRenvavexGroupId() == null) {
          statement.bindNull(49);
        } else {
          statement.bindString(49, entity.getRenvavexGroupId());
        }
        // The delivery-inclusion flag is the fifth and last converted boolean. It is followed by
        // two primitive columns, 51 as a double and 52 as an int widened to long.
        final int _tmp_4 = __converters.fromBoolean(entity.getPriceIncludesDelivery());
        statement.bindLong(50, _tmp_4);
        statement.bindDouble(51, entity.getInitialPaymentPercent());
        statement.bindLong(52, entity.getDeferredPaymentDays());
      }
    };
    // Its bind repeats the insert adapter's 52 bindings and adds a 53rd for the WHERE clause.
    // handle runs the statement once for each entity it receives.
    this.__updateAdapterOfAgreementEntity = new EntityDeletionOrUpdateAdapter<AgreementEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // UPDATE OR ABORT stops this statement on a constraint conflict and leaves the row
        // unchanged. The SET list and its 52 placeholders follow the same order as the insert
        // query, and the last placeholder, 53, picks the row by id.
        return "UPDATE OR ABORT `agreements` SET `id` = ?,`buyerId` = ?,`supplierId` = ?,`productDetails` = ?,`quantity` = ?,`unit` = ?,`currency` = ?,`amount` = ?,`commission` = ?,`terms` = ?,`type` = ?,`deliveryPlace` = ?,`region` = ?,`zone` = ?,`woreda` = ?,`kebele` = ?,`deliveryDetails` = ?,`status` = ?,`signedByBuyer` = ?,`signedBySupplier` = ?,`signedByBuyerAt` = ?,`signedBySupplierAt` = ?,`agreementDocumentUrl` = ?,`bankLoanRequested` = ?,`loanAmountRequested` = ?,`telebirrHoldAmount` = ?,`serviceFee` = ?,`paymentStatus` = ?,`deliveryStatus` = ?,`productId` = ?,`delivererId` = ?,`aiAssistedTerms` = ?,`createdAt` = ?,`updatedAt` = ?,`escrowAmount` = ?,`escrowHoldId` = ?,`escrowStatus` = ?,`qualityRating` = ?,`deliveryRating` = ?,`supplierRating` = ?,`buyerComments` = ?,`completedAt` = ?,`taxpayerId` = ?,`baseAmount` = ?,`taxAmount` = ?,`withholdingAmount` = ?,`platformFeeRate` = ?,`isTaxReported` = ?,`renvavexGroupId` = ?,`priceIncludesDelivery` = ?,`initialPaymentPercent` = ?,`deferredPaymentDays` = ? WHERE `id` = ?";
      }

      // Indexes 1 to 52 match the insert adapter exactly. Because the two bind methods are
      // identical, a row written by either adapter reads back the same way.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AgreementEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getBuyerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getBuyerId());
        }
        if (entity.getSupplierId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSupplierId());
        }
        if (entity.getProductDetails() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getProductDetails());
        }
        statement.bindLong(5, entity.getQuantity());
        if (entity.getUnit() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getUnit());
        }
        if (entity.getCurrency() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCurrency());
        }
        statement.bindDouble(8, entity.getAmount());
        statement.bindDouble(9, entity.getCommission());
        if (entity.getTerms() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getTerms());
        }
        if (entity.getType() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getType());
        }
        if (entity.getDeliveryPlace() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getDeliveryPlace());
        }
        if (entity.getRegion() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getRegion());
        }
        if (entity.getZone() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getZone());
        }
        if (entity.getWoreda() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getWoreda());
        }
        if (entity.getKebele() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getKebele());
        }
        if (entity.getDeliveryDetails() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getDeliveryDetails());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getStatus());
        }
        final int _tmp = __converters.fromBoolean(entity.getSignedByBuyer());
        statement.bindLong(19, _tmp);
        final int _tmp_1 = __converters.fromBoolean(entity.getSignedBySupplier());
        statement.bindLong(20, _tmp_1);
        if (entity.getSignedByBuyerAt() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, entity.getSignedByBuyerAt());
        }
        if (entity.getSignedBySupplierAt() == null) {
          statement.bindNull(22);
        } else {
          statement.bindLong(22, entity.getSignedBySupplierAt());
        }
        if (entity.getAgreementDocumentUrl() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getAgreementDocumentUrl());
        }
        final int _tmp_2 = __converters.fromBoolean(entity.getBankLoanRequested());
        statement.bindLong(24, _tmp_2);
        if (entity.getLoanAmountRequested() == null) {
          statement.bindNull(25);
        } else {
          statement.bindDouble(25, entity.getLoanAmountRequested());
        }
        if (entity.getTelebirrHoldAmount() == null) {
          statement.bindNull(26);
        } else {
          statement.bindDouble(26, entity.getTelebirrHoldAmount());
        }
        if (entity.getServiceFee() == null) {
          statement.bindNull(27);
        } else {
          statement.bindDouble(27, entity.getServiceFee());
        }
        if (entity.getPaymentStatus() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getPaymentStatus());
        }
        if (entity.getDeliveryStatus() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getDeliveryStatus());
        }
        if (entity.getProductId() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getProductId());
        }
        if (entity.getDelivererId() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getDelivererId());
        }
        if (entity.getAiAssistedTerms() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, entity.getAiAssistedTerms());
        }
        statement.bindLong(33, entity.getCreatedAt());
        statement.bindLong(34, entity.getUpdatedAt());
        statement.bindDouble(35, entity.getEscrowAmount());
        if (entity.getEscrowHoldId() == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, entity.getEscrowHoldId());
        }
        if (entity.getEscrowStatus() == null) {
          statement.bindNull(37);
        } else {
          statement.bindString(37, entity.getEscrowStatus());
        }
        if (entity.getQualityRating() == null) {
          statement.bindNull(38);
        } else {
          statement.bindLong(38, entity.getQualityRating());
        }
        if (entity.getDeliveryRating() == null) {
          statement.bindNull(39);
        } else {
          statement.bindLong(39, entity.getDeliveryRating());
        }
        if (entity.getSupplierRating() == null) {
          statement.bindNull(40);
        } else {
          statement.bindLong(40, entity.getSupplierRating());
        }
        if (entity.getBuyerComments() == null) {
          statement.bindNull(41);
        } else {
          statement.bindString(41, entity.getBuyerComments());
        }
        if (entity.getCompletedAt() == null) {
          statement.bindNull(42);
        } else {
          statement.bindLong(42, entity.getCompletedAt());
        }
        if (entity.getTaxpayerId() == null) {
          statement.bindNull(43);
        } else {
          statement.bindString(43, entity.getTaxpayerId());
        }
        statement.bindDouble(44, entity.getBaseAmount());
        statement.bindDouble(45, entity.getTaxAmount());
        statement.bindDouble(46, entity.getWithholdingAmount());
        statement.bindDouble(47, entity.getPlatformFeeRate());
        final int _tmp_3 = __converters.fromBoolean(entity.isTaxReported());
        statement.bindLong(48, _tmp_3);
        if (entity.getRenvavexGroupId() == null) {
          statement.bindNull(49);
        } else {
          statement.bindString(49, entity.getRenvavexGroupId());
        }
        final int _tmp_4 = __converters.fromBoolean(entity.getPriceIncludesDelivery());
        statement.bindLong(50, _tmp_4);
        statement.bindDouble(51, entity.getInitialPaymentPercent());
        statement.bindLong(52, entity.getDeferredPaymentDays());
        // The id is bound a second time, at index 53, for the WHERE clause. Both copies come from
        // the same getter, so SET id writes back the value that matched, and an update can never
        // move a row to a new id. A null id matches nothing, since id = NULL is never true in SQL.
        if (entity.getId() == null) {
          statement.bindNull(53);
        } else {
          statement.bindString(53, entity.getId());
        }
      }
    };
    this.__preparedStmtOfUpdateAgreementStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholder 1 is the new status and 2 is the id; updateAgreementStatus binds them in
        // that order. The column is free text, so any string, or NULL, is stored as given.
        final String _query = "UPDATE agreements SET status = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBuyerSignature = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholder order is flag, timestamp, id, and updateBuyerSignature binds indexes 1, 2
        // and 3 in exactly that order. Reordering the SET list without changing the binding would
        // put the timestamp into the flag column.
        final String _query = "UPDATE agreements SET signedByBuyer = ?, signedByBuyerAt = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSupplierSignature = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same shape as the buyer statement: placeholder 1 is the flag, 2 the timestamp, 3 the id.
        final String _query = "UPDATE agreements SET signedBySupplier = ?, signedBySupplierAt = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAcceptance = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Two placeholders for the two flags and a third for the id. The caller fills both flags
        // from a single argument.
        final String _query = "UPDATE agreements SET signedByBuyer = ?, signedBySupplier = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTelebirrHoldAmount = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholder 1 is the hold amount and 2 is the id.
        final String _query = "UPDATE agreements SET telebirrHoldAmount = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateServiceFee = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholder 1 is the fee and 2 is the id. A NULL fee is stored as NULL.
        final String _query = "UPDATE agreements SET serviceFee = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeliverer = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholder 1 is the deliverer's id and 2 is the agreement's id; the binding method must
        // not swap them, since both are strings and SQLite would accept either order.
        final String _query = "UPDATE agreements SET delivererId = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeliveryStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholder 1 is the delivery status text and 2 is the id.
        final String _query = "UPDATE agreements SET deliveryStatus = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLoanRequested = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // One flag placeholder and then the id. loanAmountRequested is not named, so it keeps its
        // current value.
        final String _query = "UPDATE agreements SET bankLoanRequested = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLoanRequestedWithAmount = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholder order is flag, amount, id.
        final String _query = "UPDATE agreements SET bankLoanRequested = ?, loanAmountRequested = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCommission = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholder 1 is the commission and 2 is the id.
        final String _query = "UPDATE agreements SET commission = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetupEscrow = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // HELD is part of the SQL text, so only two placeholders remain: the amount at 1 and the
        // id at 2.
        final String _query = "UPDATE agreements SET escrowAmount = ?, escrowStatus = 'HELD' WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfReleaseEscrow = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The SQL has a single placeholder, the id. The new status is fixed in the text and no
        // condition looks at the current escrowStatus.
        final String _query = "UPDATE agreements SET escrowStatus = 'RELEASED' WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfCancelEscrow = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // One placeholder, the id. REFUNDED is fixed in the text and escrowAmount is not touched.
        final String _query = "UPDATE agreements SET escrowStatus = 'REFUNDED' WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRatingsAndCompletion = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Six placeholders: quality, delivery and supplier ratings, comments, completedAt, and
        // finally the id. updateRatingsAndCompletion binds indexes 1 to 6 in this order.
        final String _query = "UPDATE agreements SET qualityRating = ?, deliveryRating = ?, supplierRating = ?, buyerComments = ?, completedAt = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAgreement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // One placeholder, the id. Rows are removed outright, with no soft-delete flag.
        final String _query = "DELETE FROM agreements WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkAsTaxReported = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The value 1 is fixed in the SQL, so the id is the only placeholder. getUntaxedAgreements
        // later filters this column for 0.
        final String _query = "UPDATE agreements SET isTaxReported = 1 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTaxInfo = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholder order is taxpayerId, taxAmount, isTaxReported, id. baseAmount and
        // withholdingAmount are not part of this statement.
        final String _query = "UPDATE agreements SET taxpayerId = ?, taxAmount = ?, isTaxReported = ? WHERE id = ?";
        return _query;
      }
    };
  }

  // Suspends until the entity has been written. The write runs off the caller's thread inside a
  // transaction. Because the insert is OR REPLACE, calling this again with the same id replaces
  // the earlier row as a whole.
  @Override
  public Object insertAgreement(final AgreementEntity agreement,
      final Continuation<? super Unit> $completion) {
    // The true argument tells Room to run the callable on its transaction executor, so this write
    // is ordered with the other writes made through the same database.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // endTransaction commits only if setTransactionSuccessful ran first. If insert throws, the
        // mark is skipped and the finally rolls the write back instead of leaving a half-finished
        // transaction open.
        __db.beginTransaction();
        try {
          // The adapter acquires its own statement, calls bind with this entity, runs the insert
          // and releases the statement; the returned row id is not used here.
          __insertionAdapterOfAgreementEntity.insert(agreement);
          __db.setTransactionSuccessful();
          // The Kotlin-side method returns Unit, so the callable hands back the Unit singleton as
          // its result.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Overwrites every column of the row whose id equals agreement's id. That includes the columns
  // the narrower writers below set, so an entity read before one of those writes and saved
  // afterwards puts the older values back.
  @Override
  public Object updateAgreement(final AgreementEntity agreement,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the entity, executes the UPDATE and returns the number of rows changed.
          // The count is dropped here, so the caller is not told when no row matched.
          __updateAdapterOfAgreementEntity.handle(agreement);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Sets only status on one agreement. Every other column, including deliveryStatus, escrowStatus
  // and updatedAt, keeps its current value.
  @Override
  public Object updateAgreementStatus(final String agreementId, final String status,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // acquire returns the shared compiled statement, or a fresh copy if another call holds it.
        // It must be handed back in the outer finally below.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAgreementStatus.acquire();
        int _argIndex = 1;
        // A null status is written as NULL, not skipped, so passing null clears the column.
        if (status == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, status);
        }
        _argIndex = 2;
        // A null agreementId binds NULL, and id = NULL matches no row in SQL, so the call finishes
        // without changing anything.
        if (agreementId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, agreementId);
        }
        // Parameters are bound before the transaction opens. The outer try exists only so the
        // statement is released whatever happens inside it.
        try {
          __db.beginTransaction();
          try {
            // Returns the number of rows changed, which is dropped; zero rows for an unknown id is
            // not treated as an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Releasing frees the shared statement for the next call. Because this runs in a
          // finally, an exception inside the transaction still frees it, so later calls can keep
          // reusing it instead of compiling new copies.
          __preparedStmtOfUpdateAgreementStatus.release(_stmt);
        }
      }
    }, $completion);
  }

  // Writes the buyer's flag and timestamp in one statement. Passing signed false with a null
  // timestamp clears both. The supplier's columns are never touched, so the row becomes fully
  // signed only after both this method and updateSupplierSignature, or a whole-entity write, have
  // set their flags.
  @Override
  public Object updateBuyerSignature(final String agreementId, final boolean signed,
      final Long timestamp, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBuyerSignature.acquire();
        int _argIndex = 1;
        // The primitive signed value goes through the converter and is bound as a long at index 1,
        // the same encoding the adapters use for this column.
        final int _tmp = __converters.fromBoolean(signed);
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        // A null timestamp stores NULL. Otherwise the Long is unboxed, so for example 1700 binds
        // index 2 to 1700.
        if (timestamp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, timestamp);
        }
        _argIndex = 3;
        // The agreement id comes last, at index 3, matching the WHERE placeholder.
        if (agreementId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, agreementId);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateBuyerSignature.release(_stmt);
        }
      }
    }, $completion);
  }

  // The supplier's mirror of updateBuyerSignature, with the same binding order. Changing one of
  // the two methods without the other would make the parties' signatures behave differently.
  @Override
  public Object updateSupplierSignature(final String agreementId, final boolean signed,
      final Long timestamp, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSupplierSignature.acquire();
        int _argIndex = 1;
        // Converted exactly as in the buyer method, so a flag written by either method reads back
        // the same way.
        final int _tmp = __converters.fromBoolean(signed);
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (timestamp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, timestamp);
        }
        _argIndex = 3;
        if (agreementId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, agreementId);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateSupplierSignature.release(_stmt);
        }
      }
    }, $completion);
  }

  // Sets both signature flags to the same accepted value, so one call marks or unmarks both
  // parties. Neither signing timestamp changes, so a row can end up flagged as signed while
  // signedByBuyerAt and signedBySupplierAt are still NULL.
  @Override
  public Object updateAcceptance(final String agreementId, final boolean accepted,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAcceptance.acquire();
        int _argIndex = 1;
        // The same boolean is converted twice, once for each placeholder, because the SQL names
        // the two columns separately. Both end up holding the same int.
        final int _tmp = __converters.fromBoolean(accepted);
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        final int _tmp_1 = __converters.fromBoolean(accepted);
        _stmt.bindLong(_argIndex, _tmp_1);
        _argIndex = 3;
        if (agreementId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, agreementId);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateAcceptance.release(_stmt);
        }
      }
    }, $completion);
  }

  // Stores a hold amount that may be absent. Passing null clears it, and every other column,
  // escrow columns included, is left as it was.
  @Override
  public Object updateTelebirrHoldAmount(final String agreementId, final Double amount,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTelebirrHoldAmount.acquire();
        int _argIndex = 1;
        // A null amount stores NULL, which the reads turn back into a null Double rather than 0.0.
        // For example, 250.0 binds index 1 to 250.0.
        if (amount == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindDouble(_argIndex, amount);
        }
        _argIndex = 2;
        if (agreementId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, agreementId);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateTelebirrHoldAmount.release(_stmt);
        }
      }
    }, $completion);
  }

  // Stores or clears the service fee for one agreement, in the same way as the hold amount above.
  @Override
  public Object updateServiceFee(final String agreementId, final Double fee,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateServiceFee.acquire();
        int _argIndex = 1;
        // A null fee becomes NULL, while 0.0 is stored as a real zero; the two read back
        // differently.
        if (fee == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindDouble(_argIndex, fee);
        }
        _argIndex = 2;
        if (agreementId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, agreementId);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateServiceFee.release(_stmt);
        }
      }
    }, $completion);
  }

  // Assigns or clears the deliverer. Since the per-user queries also match delivererId, this
  // changes which users' flows include the row, and those flows re-emit after the write.
  @Override
  public Object updateDeliverer(final String agreementId, final String delivererId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeliverer.acquire();
        int _argIndex = 1;
        // A null delivererId clears the column, which drops the row from the former deliverer's
        // per-user results unless that user is also its buyer or supplier.
        if (delivererId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, delivererId);
        }
        _argIndex = 2;
        if (agreementId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, agreementId);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateDeliverer.release(_stmt);
        }
      }
    }, $completion);
  }

  // Updates only deliveryStatus, independent of status and paymentStatus.
  @Override
  public Object updateDeliveryStatus(final String agreementId, final String status,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeliveryStatus.acquire();
        int _argIndex = 1;
        // A null status is stored as NULL, so passing null clears the delivery status.
        if (status == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, status);
        }
        _argIndex = 2;
        if (agreementId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, agreementId);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateDeliveryStatus.release(_stmt);
        }
      }
    }, $completion);
  }

  // Flips the loan flag and leaves any previously requested amount in place. Turning the flag off
  // therefore keeps the old amount in loanAmountRequested.
  @Override
  public Object updateLoanRequested(final String agreementId, final boolean requested,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLoanRequested.acquire();
        int _argIndex = 1;
        // The flag is converted and bound at index 1; the id follows at 2.
        final int _tmp = __converters.fromBoolean(requested);
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (agreementId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, agreementId);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateLoanRequested.release(_stmt);
        }
      }
    }, $completion);
  }

  // Sets the loan flag and the amount together, so both change in one statement inside one
  // transaction.
  @Override
  public Object updateLoanRequestedWithAmount(final String agreementId,
      final boolean requested, final Double amount, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLoanRequestedWithAmount.acquire();
        int _argIndex = 1;
        final int _tmp = __converters.fromBoolean(requested);
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        // requested true with a null amount stores a flag with no amount. For example, requested
        // true and 5000.0 binds index 1 to the converted flag and index 2 to 5000.0.
        if (amount == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindDouble(_argIndex, amount);
        }
        _argIndex = 3;
        if (agreementId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, agreementId);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateLoanRequestedWithAmount.release(_stmt);
        }
      }
    }, $completion);
  }

  // Overwrites the commission with a primitive value. It cannot be null, and no range is enforced,
  // so zero or negative values are stored as given.
  @Override
  public Object updateCommission(final String agreementId, final double commission,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCommission.acquire();
        int _argIndex = 1;
        // bindDouble takes the primitive as it is; there is no null branch because a double
        // parameter cannot be null.
        _stmt.bindDouble(_argIndex, commission);
        _argIndex = 2;
        if (agreementId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, agreementId);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateCommission.release(_stmt);
        }
      }
    }, $completion);
  }

  // Records the escrow amount and marks the escrow as HELD in one statement. escrowHoldId is not
  // set here, so it keeps whatever value the row already had.
  @Override
  public Object setupEscrow(final String agreementId, final double amount,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetupEscrow.acquire();
        int _argIndex = 1;
        // amount goes into escrowAmount. The status literal lives in the SQL, so only the id is
        // bound after it.
        _stmt.bindDouble(_argIndex, amount);
        _argIndex = 2;
        if (agreementId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, agreementId);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfSetupEscrow.release(_stmt);
        }
      }
    }, $completion);
  }

  // Sets escrowStatus to RELEASED without reading its current value. The SQL has no condition on
  // the present status, so it also applies to rows whose escrow was never set up or was already
  // refunded. escrowAmount stays as it was.
  @Override
  public Object releaseEscrow(final String agreementId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfReleaseEscrow.acquire();
        int _argIndex = 1;
        // The id is the only parameter; a null or unknown id changes no row.
        if (agreementId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, agreementId);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfReleaseEscrow.release(_stmt);
        }
      }
    }, $completion);
  }

  // Sets escrowStatus to REFUNDED, again with no check of the current status, and leaves
  // escrowAmount as recorded.
  @Override
  public Object cancelEscrow(final String agreementId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfCancelEscrow.acquire();
        int _argIndex = 1;
        // As in releaseEscrow, the id at index 1 is the only bound value.
        if (agreementId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, agreementId);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfCancelEscrow.release(_stmt);
        }
      }
    }, $completion);
  }

  // Writes all five rating and completion columns on every call. A null argument overwrites the
  // stored value with NULL, so callers that change one rating must pass the others again to keep
  // them.
  @Override
  public Object updateRatingsAndCompletion(final String agreementId, final Integer quality,
      final Integer delivery, final Integer supplier, final String comments, final Long completedAt,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRatingsAndCompletion.acquire();
        int _argIndex = 1;
        // Integer ratings are unboxed and widened to long. No range is checked here, so any int,
        // for example 7, is stored unchanged.
        if (quality == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, quality);
        }
        _argIndex = 2;
        if (delivery == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, delivery);
        }
        _argIndex = 3;
        if (supplier == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, supplier);
        }
        _argIndex = 4;
        // Comments are free text; null clears them, and an empty string is stored as an empty
        // string, not as NULL.
        if (comments == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, comments);
        }
        _argIndex = 5;
        // Passing null for completedAt clears the completion time, even on a row that already had
        // one.
        if (completedAt == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, completedAt);
        }
        _argIndex = 6;
        if (agreementId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, agreementId);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateRatingsAndCompletion.release(_stmt);
        }
      }
    }, $completion);
  }

  // Removes the agreement with the given id inside a transaction. An id with no row, or a null id,
  // removes nothing and raises no error.
  @Override
  public Object deleteAgreement(final String agreementId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAgreement.acquire();
        int _argIndex = 1;
        if (agreementId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, agreementId);
        }
        try {
          __db.beginTransaction();
          try {
            // Any Flow returned by this class observes the agreements table, so a successful
            // delete makes each active flow run its query again and emit a list without the row.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAgreement.release(_stmt);
        }
      }
    }, $completion);
  }

  // Marks one agreement as reported by writing the literal 1. After this, the row no longer
  // satisfies the isTaxReported = 0 filter in getUntaxedAgreements.
  @Override
  public Object markAsTaxReported(final String agreementId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkAsTaxReported.acquire();
        int _argIndex = 1;
        // A null id binds NULL and matches no row, so nothing is marked.
        if (agreementId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, agreementId);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfMarkAsTaxReported.release(_stmt);
        }
      }
    }, $completion);
  }

  // Writes tin into taxpayerId, amount into taxAmount and the reported flag into isTaxReported.
  // baseAmount and withholdingAmount are not changed. Calling it with reported false makes the row
  // eligible for getUntaxedAgreements again, provided tin is not null.
  @Override
  public Object updateTaxInfo(final String agreementId, final String tin, final double amount,
      final boolean reported, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTaxInfo.acquire();
        int _argIndex = 1;
        // A null tin writes NULL to taxpayerId, which takes the row out of getUntaxedAgreements,
        // since that query requires a non-null taxpayerId.
        if (tin == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, tin);
        }
        _argIndex = 2;
        _stmt.bindDouble(_argIndex, amount);
        _argIndex = 3;
        // Unlike markAsTaxReported, this path encodes the flag through the converter.
        final int _tmp = __converters.fromBoolean(reported);
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 4;
        if (agreementId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, agreementId);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateTaxInfo.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns the entity with one id, or null when no row matches. It runs as a plain read outside
  // any transaction.
  @Override
  public Object getAgreementById(final String agreementId,
      final Continuation<? super AgreementEntity> $completion) {
    final String _sql = "SELECT * FROM agreements WHERE id = ?";
    // acquire takes a pooled query object sized for one argument. It is bound here, before the
    // callable runs, and handed back to the pool in the finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null agreementId binds NULL; id = NULL matches no row, so the result is null.
    if (agreementId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, agreementId);
    }
    // The signal is passed to execute, which cancels it if the calling coroutine is cancelled
    // while the read is pending.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction. The callable runs on Room's query executor, and its result
    // resumes the suspended caller.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AgreementEntity>() {
      @Override
      @Nullable
      public AgreementEntity call() throws Exception {
        // false means the cursor is not copied into memory first, and the last argument passes no
        // cancellation signal to the query itself.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each call, because SELECT * returns columns
          // in the table's order. getColumnIndexOrThrow throws if a name is missing, so a table
          // without one of these 52 columns fails here instead of reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBuyerId = CursorUtil.getColumnIndexOrThrow(_cursor, "buyerId");
          final int _cursorIndexOfSupplierId = CursorUtil.getColumnIndexOrThrow(_cursor, "supplierId");
          final int _cursorIndexOfProductDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "productDetails");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfCommission = CursorUtil.getColumnIndexOrThrow(_cursor, "commission");
          final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDeliveryPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryPlace");
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
          final int _cursorIndexOfZone = CursorUtil.getColumnIndexOrThrow(_cursor, "zone");
          final int _cursorIndexOfWoreda = CursorUtil.getColumnIndexOrThrow(_cursor, "woreda");
          final int _cursorIndexOfKebele = CursorUtil.getColumnIndexOrThrow(_cursor, "kebele");
          final int _cursorIndexOfDeliveryDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryDetails");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSignedByBuyer = CursorUtil.getColumnIndexOrThrow(_cursor, "signedByBuyer");
          final int _cursorIndexOfSignedBySupplier = CursorUtil.getColumnIndexOrThrow(_cursor, "signedBySupplier");
          final int _cursorIndexOfSignedByBuyerAt = CursorUtil.getColumnIndexOrThrow(_cursor, "signedByBuyerAt");
          final int _cursorIndexOfSignedBySupplierAt = CursorUtil.getColumnIndexOrThrow(_cursor, "signedBySupplierAt");
          final int _cursorIndexOfAgreementDocumentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "agreementDocumentUrl");
          final int _cursorIndexOfBankLoanRequested = CursorUtil.getColumnIndexOrThrow(_cursor, "bankLoanRequested");
          final int _cursorIndexOfLoanAmountRequested = CursorUtil.getColumnIndexOrThrow(_cursor, "loanAmountRequested");
          final int _cursorIndexOfTelebirrHoldAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "telebirrHoldAmount");
          final int _cursorIndexOfServiceFee = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceFee");
          final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentStatus");
          final int _cursorIndexOfDeliveryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryStatus");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfDelivererId = CursorUtil.getColumnIndexOrThrow(_cursor, "delivererId");
          final int _cursorIndexOfAiAssistedTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "aiAssistedTerms");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfEscrowAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "escrowAmount");
          final int _cursorIndexOfEscrowHoldId = CursorUtil.getColumnIndexOrThrow(_cursor, "escrowHoldId");
          final int _cursorIndexOfEscrowStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "escrowStatus");
          final int _cursorIndexOfQualityRating = CursorUtil.getColumnIndexOrThrow(_cursor, "qualityRating");
          final int _cursorIndexOfDeliveryRating = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryRating");
          final int _cursorIndexOfSupplierRating = CursorUtil.getColumnIndexOrThrow(_cursor, "supplierRating");
          final int _cursorIndexOfBuyerComments = CursorUtil.getColumnIndexOrThrow(_cursor, "buyerComments");
          final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completedAt");
          final int _cursorIndexOfTaxpayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "taxpayerId");
          final int _cursorIndexOfBaseAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "baseAmount");
          final int _cursorIndexOfTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "taxAmount");
          final int _cursorIndexOfWithholdingAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "withholdingAmount");
          final int _cursorIndexOfPlatformFeeRate = CursorUtil.getColumnIndexOrThrow(_cursor, "platformFeeRate");
          final int _cursorIndexOfIsTaxReported = CursorUtil.getColumnIndexOrThrow(_cursor, "isTaxReported");
          final int _cursorIndexOfRenvavexGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "renvavexGroupId");
          final int _cursorIndexOfPriceIncludesDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "priceIncludesDelivery");
          final int _cursorIndexOfInitialPaymentPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "initialPaymentPercent");
          final int _cursorIndexOfDeferredPaymentDays = CursorUtil.getColumnIndexOrThrow(_cursor, "deferredPaymentDays");
          final AgreementEntity _result;
          // moveToFirst returns false on an empty result, which gives null. If more than one row
          // shared the id, only the first would be read.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            // Each nullable text column is checked with isNull first, so a stored NULL becomes a
            // Java null.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpBuyerId;
            if (_cursor.isNull(_cursorIndexOfBuyerId)) {
              _tmpBuyerId = null;
            } else {
              _tmpBuyerId = _cursor.getString(_cursorIndexOfBuyerId);
            }
            final String _tmpSupplierId;
            if (_cursor.isNull(_cursorIndexOfSupplierId)) {
              _tmpSupplierId = null;
            } else {
              _tmpSupplierId = _cursor.getString(_cursorIndexOfSupplierId);
            }
            final String _tmpProductDetails;
            if (_cursor.isNull(_cursorIndexOfProductDetails)) {
              _tmpProductDetails = null;
            } else {
              _tmpProductDetails = _cursor.getString(_cursorIndexOfProductDetails);
            }
            final int _tmpQuantity;
            // quantity has no null check, unlike the text columns; a NULL stored there would come
            // back as 0 from getInt.
            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            final String _tmpUnit;
            if (_cursor.isNull(_cursorIndexOfUnit)) {
              _tmpUnit = null;
            } else {
              _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
            }
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            final double _tmpAmount;
            // amount and commission are read straight into primitive doubles, matching the
            // primitive binding used when they are written.
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            final double _tmpCommission;
            _tmpCommission = _cursor.getDouble(_cursorIndexOfCommission);
            final String _tmpTerms;
            if (_cursor.isNull(_cursorIndexOfTerms)) {
              _tmpTerms = null;
            } else {
              _tmpTerms = _cursor.getString(_cursorIndexOfTerms);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpDeliveryPlace;
            if (_cursor.isNull(_cursorIndexOfDeliveryPlace)) {
              _tmpDeliveryPlace = null;
            } else {
              _tmpDeliveryPlace = _cursor.getString(_cursorIndexOfDeliveryPlace);
            }
            final String _tmpRegion;
            if (_cursor.isNull(_cursorIndexOfRegion)) {
              _tmpRegion = null;
            } else {
              _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
            }
            final String _tmpZone;
            if (_cursor.isNull(_cursorIndexOfZone)) {
              _tmpZone = null;
            } else {
              _tmpZone = _cursor.getString(_cursorIndexOfZone);
            }
            final String _tmpWoreda;
            if (_cursor.isNull(_cursorIndexOfWoreda)) {
              _tmpWoreda = null;
            } else {
              _tmpWoreda = _cursor.getString(_cursorIndexOfWoreda);
            }
            final String _tmpKebele;
            if (_cursor.isNull(_cursorIndexOfKebele)) {
              _tmpKebele = null;
            } else {
              _tmpKebele = _cursor.getString(_cursorIndexOfKebele);
            }
            final String _tmpDeliveryDetails;
            if (_cursor.isNull(_cursorIndexOfDeliveryDetails)) {
              _tmpDeliveryDetails = null;
            } else {
              _tmpDeliveryDetails = _cursor.getString(_cursorIndexOfDeliveryDetails);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final boolean _tmpSignedByBuyer;
            final int _tmp;
            // Each flag is read as an int and passed through the same converter the adapters used
            // to write it, so the write and read encodings stay paired.
            _tmp = _cursor.getInt(_cursorIndexOfSignedByBuyer);
            _tmpSignedByBuyer = __converters.toBoolean(_tmp);
            final boolean _tmpSignedBySupplier;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSignedBySupplier);
            _tmpSignedBySupplier = __converters.toBoolean(_tmp_1);
            // Nullable longs use the boxed Long type, so a NULL signing time comes back as null
            // rather than 0.
            final Long _tmpSignedByBuyerAt;
            if (_cursor.isNull(_cursorIndexOfSignedByBuyerAt)) {
              _tmpSignedByBuyerAt = null;
            } else {
              _tmpSignedByBuyerAt = _cursor.getLong(_cursorIndexOfSignedByBuyerAt);
            }
            final Long _tmpSignedBySupplierAt;
            if (_cursor.isNull(_cursorIndexOfSignedBySupplierAt)) {
              _tmpSignedBySupplierAt = null;
            } else {
              _tmpSignedBySupplierAt = _cursor.getLong(_cursorIndexOfSignedBySupplierAt);
            }
            final String _tmpAgreementDocumentUrl;
            if (_cursor.isNull(_cursorIndexOfAgreementDocumentUrl)) {
              _tmpAgreementDocumentUrl = null;
            } else {
              _tmpAgreementDocumentUrl = _cursor.getString(_cursorIndexOfAgreementDocumentUrl);
            }
            final boolean _tmpBankLoanRequested;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfBankLoanRequested);
            _tmpBankLoanRequested = __converters.toBoolean(_tmp_2);
            // The three optional money columns are read into boxed Doubles, keeping NULL apart
            // from 0.0.
            final Double _tmpLoanAmountRequested;
            if (_cursor.isNull(_cursorIndexOfLoanAmountRequested)) {
              _tmpLoanAmountRequested = null;
            } else {
              _tmpLoanAmountRequested = _cursor.getDouble(_cursorIndexOfLoanAmountRequested);
            }
            final Double _tmpTelebirrHoldAmount;
            if (_cursor.isNull(_cursorIndexOfTelebirrHoldAmount)) {
              _tmpTelebirrHoldAmount = null;
            } else {
              _tmpTelebirrHoldAmount = _cursor.getDouble(_cursorIndexOfTelebirrHoldAmount);
            }
            final Double _tmpServiceFee;
            if (_cursor.isNull(_cursorIndexOfServiceFee)) {
              _tmpServiceFee = null;
            } else {
              _tmpServiceFee = _cursor.getDouble(_cursorIndexOfServiceFee);
            }
            final String _tmpPaymentStatus;
            if (_cursor.isNull(_cursorIndexOfPaymentStatus)) {
              _tmpPaymentStatus = null;
            } else {
              _tmpPaymentStatus = _cursor.getString(_cursorIndexOfPaymentStatus);
            }
            final String _tmpDeliveryStatus;
            if (_cursor.isNull(_cursorIndexOfDeliveryStatus)) {
              _tmpDeliveryStatus = null;
            } else {
              _tmpDeliveryStatus = _cursor.getString(_cursorIndexOfDeliveryStatus);
            }
            final String _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            }
            final String _tmpDelivererId;
            if (_cursor.isNull(_cursorIndexOfDelivererId)) {
              _tmpDelivererId = null;
            } else {
              _tmpDelivererId = _cursor.getString(_cursorIndexOfDelivererId);
            }
            final String _tmpAiAssistedTerms;
            if (_cursor.isNull(_cursorIndexOfAiAssistedTerms)) {
              _tmpAiAssistedTerms = null;
            } else {
              _tmpAiAssistedTerms = _cursor.getString(_cursorIndexOfAiAssistedTerms);
            }
            // createdAt and updatedAt are primitive longs. Together with escrowAmount just below,
            // they are the fields that always hold a number after a read.
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final double _tmpEscrowAmount;
            _tmpEscrowAmount = _cursor.getDouble(_cursorIndexOfEscrowAmount);
            final String _tmpEscrowHoldId;
            if (_cursor.isNull(_cursorIndexOfEscrowHoldId)) {
              _tmpEscrowHoldId = null;
            } else {
              _tmpEscrowHoldId = _cursor.getString(_cursorIndexOfEscrowHoldId);
            }
            final String _tmpEscrowStatus;
            if (_cursor.isNull(_cursorIndexOfEscrowStatus)) {
              _tmpEscrowStatus = null;
            } else {
              _tmpEscrowStatus = _cursor.getString(_cursorIndexOfEscrowStatus);
            }
            // Ratings come back as boxed Integers, so an unrated agreement keeps null for each
            // rating instead of 0.
            final Integer _tmpQualityRating;
            if (_cursor.isNull(_cursorIndexOfQualityRating)) {
              _tmpQualityRating = null;
            } else {
              _tmpQualityRating = _cursor.getInt(_cursorIndexOfQualityRating);
            }
            final Integer _tmpDeliveryRating;
            if (_cursor.isNull(_cursorIndexOfDeliveryRating)) {
              _tmpDeliveryRating = null;
            } else {
              _tmpDeliveryRating = _cursor.getInt(_cursorIndexOfDeliveryRating);
            }
            final Integer _tmpSupplierRating;
            if (_cursor.isNull(_cursorIndexOfSupplierRating)) {
              _tmpSupplierRating = null;
            } else {
              _tmpSupplierRating = _cursor.getInt(_cursorIndexOfSupplierRating);
            }
            final String _tmpBuyerComments;
            if (_cursor.isNull(_cursorIndexOfBuyerComments)) {
              _tmpBuyerComments = null;
            } else {
              _tmpBuyerComments = _cursor.getString(_cursorIndexOfBuyerComments);
            }
            final Long _tmpCompletedAt;
            if (_cursor.isNull(_cursorIndexOfCompletedAt)) {
              _tmpCompletedAt = null;
            } else {
              _tmpCompletedAt = _cursor.getLong(_cursorIndexOfCompletedAt);
            }
            final String _tmpTaxpayerId;
            if (_cursor.isNull(_cursorIndexOfTaxpayerId)) {
              _tmpTaxpayerId = null;
            } else {
              _tmpTaxpayerId = _cursor.getString(_cursorIndexOfTaxpayerId);
            }
            final double _tmpBaseAmount;
            _tmpBaseAmount = _cursor.getDouble(_cursorIndexOfBaseAmount);
            final double _tmpTaxAmount;
            _tmpTaxAmount = _cursor.getDouble(_cursorIndexOfTaxAmount);
            final double _tmpWithholdingAmount;
            _tmpWithholdingAmount = _cursor.getDouble(_cursorIndexOfWithholdingAmount);
            final double _tmpPlatformFeeRate;
            _tmpPlatformFeeRate = _cursor.getDouble(_cursorIndexOfPlatformFeeRate);
            final boolean _tmpIsTaxReported;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsTaxReported);
            _tmpIsTaxReported = __converters.toBoolean(_tmp_3);
            final String _tmpRenvavexGroupId;
            if (_cursor.isNull(_cursorIndexOfRenvavexGroupId)) {
              _tmpRenvavexGroupId = null;
            } else {
              _tmpRenvavexGroupId = _cursor.getString(_cursorIndexOfRenvavexGroupId);
            }
            final boolean _tmpPriceIncludesDelivery;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfPriceIncludesDelivery);
            _tmpPriceIncludesDelivery = __converters.toBoolean(_tmp_4);
            final double _tmpInitialPaymentPercent;
            _tmpInitialPaymentPercent = _cursor.getDouble(_cursorIndexOfInitialPaymentPercent);
            final int _tmpDeferredPaymentDays;
            _tmpDeferredPaymentDays = _cursor.getInt(_cursorIndexOfDeferredPaymentDays);
            // The constructor arguments are positional and follow the table's column order. Adding
            // a column means updating this call, both bind methods, both SQL column lists and
            // every lookup block in this class together.
            _result = new AgreementEntity(_tmpId,_tmpBuyerId,_tmpSupplierId,_tmpProductDetails,_tmpQuantity,_tmpUnit,_tmpCurrency,_tmpAmount,_tmpCommission,_tmpTerms,_tmpType,_tmpDeliveryPlace,_tmpRegion,_tmpZone,_tmpWoreda,_tmpKebele,_tmpDeliveryDetails,_tmpStatus,_tmpSignedByBuyer,_tmpSignedBySupplier,_tmpSignedByBuyerAt,_tmpSignedBySupplierAt,_tmpAgreementDocumentUrl,_tmpBankLoanRequested,_tmpLoanAmountRequested,_tmpTelebirrHoldAmount,_tmpServiceFee,_tmpPaymentStatus,_tmpDeliveryStatus,_tmpProductId,_tmpDelivererId,_tmpAiAssistedTerms,_tmpCreatedAt,_tmpUpdatedAt,_tmpEscrowAmount,_tmpEscrowHoldId,_tmpEscrowStatus,_tmpQualityRating,_tmpDeliveryRating,_tmpSupplierRating,_tmpBuyerComments,_tmpCompletedAt,_tmpTaxpayerId,_tmpBaseAmount,_tmpTaxAmount,_tmpWithholdingAmount,_tmpPlatformFeeRate,_tmpIsTaxReported,_tmpRenvavexGroupId,_tmpPriceIncludesDelivery,_tmpInitialPaymentPercent,_tmpDeferredPaymentDays);
          } else {
            // No matching row: the method returns null rather than throwing, so callers must check
            // for it.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query returned on every exit, including
          // exceptions. A released query cannot be reused, so each call to this method acquires a
          // new one.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns a Flow of every agreement where userId is the buyer, the supplier or the deliverer.
  // Each collection runs the query and runs it again whenever the agreements table changes.
  @Override
  public Flow<List<AgreementEntity>> getAgreementsByUser(final String userId) {
    final String _sql = "SELECT * FROM agreements WHERE buyerId = ? OR supplierId = ? OR delivererId = ?";
    // The SQL has three placeholders, so the pooled query is sized for three arguments even though
    // the method takes only one value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // The single userId fills all three placeholders. A row matches when the user holds any of the
    // three roles, and a row where the user holds two roles still appears once, because it is one
    // row.
    int _argIndex = 1;
    // A null userId binds NULL in each slot. None of the comparisons can be true, so the flow
    // emits empty lists.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 3;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // false means no transaction. The table array names agreements, so any insert, update or
    // delete on that table through this database makes the flow query again and emit a new list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"agreements"}, new Callable<List<AgreementEntity>>() {
      @Override
      @NonNull
      public List<AgreementEntity> call() throws Exception {
        // The SQL has no ORDER BY, so the order of the list is whatever SQLite returns and may
        // change between emissions.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBuyerId = CursorUtil.getColumnIndexOrThrow(_cursor, "buyerId");
          final int _cursorIndexOfSupplierId = CursorUtil.getColumnIndexOrThrow(_cursor, "supplierId");
          final int _cursorIndexOfProductDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "productDetails");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfCommission = CursorUtil.getColumnIndexOrThrow(_cursor, "commission");
          final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDeliveryPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryPlace");
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
          final int _cursorIndexOfZone = CursorUtil.getColumnIndexOrThrow(_cursor, "zone");
          final int _cursorIndexOfWoreda = CursorUtil.getColumnIndexOrThrow(_cursor, "woreda");
          final int _cursorIndexOfKebele = CursorUtil.getColumnIndexOrThrow(_cursor, "kebele");
          final int _cursorIndexOfDeliveryDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryDetails");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSignedByBuyer = CursorUtil.getColumnIndexOrThrow(_cursor, "signedByBuyer");
          final int _cursorIndexOfSignedBySupplier = CursorUtil.getColumnIndexOrThrow(_cursor, "signedBySupplier");
          final int _cursorIndexOfSignedByBuyerAt = CursorUtil.getColumnIndexOrThrow(_cursor, "signedByBuyerAt");
          final int _cursorIndexOfSignedBySupplierAt = CursorUtil.getColumnIndexOrThrow(_cursor, "signedBySupplierAt");
          final int _cursorIndexOfAgreementDocumentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "agreementDocumentUrl");
          final int _cursorIndexOfBankLoanRequested = CursorUtil.getColumnIndexOrThrow(_cursor, "bankLoanRequested");
          final int _cursorIndexOfLoanAmountRequested = CursorUtil.getColumnIndexOrThrow(_cursor, "loanAmountRequested");
          final int _cursorIndexOfTelebirrHoldAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "telebirrHoldAmount");
          final int _cursorIndexOfServiceFee = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceFee");
          final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentStatus");
          final int _cursorIndexOfDeliveryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryStatus");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfDelivererId = CursorUtil.getColumnIndexOrThrow(_cursor, "delivererId");
          final int _cursorIndexOfAiAssistedTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "aiAssistedTerms");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfEscrowAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "escrowAmount");
          final int _cursorIndexOfEscrowHoldId = CursorUtil.getColumnIndexOrThrow(_cursor, "escrowHoldId");
          final int _cursorIndexOfEscrowStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "escrowStatus");
          final int _cursorIndexOfQualityRating = CursorUtil.getColumnIndexOrThrow(_cursor, "qualityRating");
          final int _cursorIndexOfDeliveryRating = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryRating");
          final int _cursorIndexOfSupplierRating = CursorUtil.getColumnIndexOrThrow(_cursor, "supplierRating");
          final int _cursorIndexOfBuyerComments = CursorUtil.getColumnIndexOrThrow(_cursor, "buyerComments");
          final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completedAt");
          final int _cursorIndexOfTaxpayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "taxpayerId");
          final int _cursorIndexOfBaseAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "baseAmount");
          final int _cursorIndexOfTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "taxAmount");
          final int _cursorIndexOfWithholdingAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "withholdingAmount");
          final int _cursorIndexOfPlatformFeeRate = CursorUtil.getColumnIndexOrThrow(_cursor, "platformFeeRate");
          final int _cursorIndexOfIsTaxReported = CursorUtil.getColumnIndexOrThrow(_cursor, "isTaxReported");
          final int _cursorIndexOfRenvavexGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "renvavexGroupId");
          final int _cursorIndexOfPriceIncludesDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "priceIncludesDelivery");
          final int _cursorIndexOfInitialPaymentPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "initialPaymentPercent");
          final int _cursorIndexOfDeferredPaymentDays = CursorUtil.getColumnIndexOrThrow(_cursor, "deferredPaymentDays");
          // Sized to the cursor's row count so the list never grows while it is filled. An empty
          // result gives an empty list, never null.
          final List<AgreementEntity> _result = new ArrayList<AgreementEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext reads each row once and stops
          // after the last.
          while (_cursor.moveToNext()) {
            final AgreementEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpBuyerId;
            if (_cursor.isNull(_cursorIndexOfBuyerId)) {
              _tmpBuyerId = null;
            } else {
              _tmpBuyerId = _cursor.getString(_cursorIndexOfBuyerId);
            }
            final String _tmpSupplierId;
            if (_cursor.isNull(_cursorIndexOfSupplierId)) {
              _tmpSupplierId = null;
            } else {
              _tmpSupplierId = _cursor.getString(_cursorIndexOfSupplierId);
            }
            final String _tmpProductDetails;
            if (_cursor.isNull(_cursorIndexOfProductDetails)) {
              _tmpProductDetails = null;
            } else {
              _tmpProductDetails = _cursor.getString(_cursorIndexOfProductDetails);
            }
            final int _tmpQuantity;
            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            final String _tmpUnit;
            if (_cursor.isNull(_cursorIndexOfUnit)) {
              _tmpUnit = null;
            } else {
              _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
            }
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            final double _tmpCommission;
            _tmpCommission = _cursor.getDouble(_cursorIndexOfCommission);
            final String _tmpTerms;
            if (_cursor.isNull(_cursorIndexOfTerms)) {
              _tmpTerms = null;
            } else {
              _tmpTerms = _cursor.getString(_cursorIndexOfTerms);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpDeliveryPlace;
            if (_cursor.isNull(_cursorIndexOfDeliveryPlace)) {
              _tmpDeliveryPlace = null;
            } else {
              _tmpDeliveryPlace = _cursor.getString(_cursorIndexOfDeliveryPlace);
            }
            final String _tmpRegion;
            if (_cursor.isNull(_cursorIndexOfRegion)) {
              _tmpRegion = null;
            } else {
              _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
            }
            final String _tmpZone;
            if (_cursor.isNull(_cursorIndexOfZone)) {
              _tmpZone = null;
            } else {
              _tmpZone = _cursor.getString(_cursorIndexOfZone);
            }
            final String _tmpWoreda;
            if (_cursor.isNull(_cursorIndexOfWoreda)) {
              _tmpWoreda = null;
            } else {
              _tmpWoreda = _cursor.getString(_cursorIndexOfWoreda);
            }
            final String _tmpKebele;
            if (_cursor.isNull(_cursorIndexOfKebele)) {
              _tmpKebele = null;
            } else {
              _tmpKebele = _cursor.getString(_cursorIndexOfKebele);
            }
            final String _tmpDeliveryDetails;
            if (_cursor.isNull(_cursorIndexOfDeliveryDetails)) {
              _tmpDeliveryDetails = null;
            } else {
              _tmpDeliveryDetails = _cursor.getString(_cursorIndexOfDeliveryDetails);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final boolean _tmpSignedByBuyer;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSignedByBuyer);
            _tmpSignedByBuyer = __converters.toBoolean(_tmp);
            final boolean _tmpSignedBySupplier;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSignedBySupplier);
            _tmpSignedBySupplier = __converters.toBoolean(_tmp_1);
            final Long _tmpSignedByBuyerAt;
            if (_cursor.isNull(_cursorIndexOfSignedByBuyerAt)) {
              _tmpSignedByBuyerAt = null;
            } else {
              _tmpSignedByBuyerAt = _cursor.getLong(_cursorIndexOfSignedByBuyerAt);
            }
            final Long _tmpSignedBySupplierAt;
            if (_cursor.isNull(_cursorIndexOfSignedBySupplierAt)) {
              _tmpSignedBySupplierAt = null;
            } else {
              _tmpSignedBySupplierAt = _cursor.getLong(_cursorIndexOfSignedBySupplierAt);
            }
            final String _tmpAgreementDocumentUrl;
            if (_cursor.isNull(_cursorIndexOfAgreementDocumentUrl)) {
              _tmpAgreementDocumentUrl = null;
            } else {
              _tmpAgreementDocumentUrl = _cursor.getString(_cursorIndexOfAgreementDocumentUrl);
            }
            final boolean _tmpBankLoanRequested;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfBankLoanRequested);
            _tmpBankLoanRequested = __converters.toBoolean(_tmp_2);
            final Double _tmpLoanAmountRequested;
            if (_cursor.isNull(_cursorIndexOfLoanAmountRequested)) {
              _tmpLoanAmountRequested = null;
            } else {
              _tmpLoanAmountRequested = _cursor.getDouble(_cursorIndexOfLoanAmountRequested);
            }
            final Double _tmpTelebirrHoldAmount;
            if (_cursor.isNull(_cursorIndexOfTelebirrHoldAmount)) {
              _tmpTelebirrHoldAmount = null;
            } else {
              _tmpTelebirrHoldAmount = _cursor.getDouble(_cursorIndexOfTelebirrHoldAmount);
            }
            final Double _tmpServiceFee;
            if (_cursor.isNull(_cursorIndexOfServiceFee)) {
              _tmpServiceFee = null;
            } else {
              _tmpServiceFee = _cursor.getDouble(_cursorIndexOfServiceFee);
            }
            final String _tmpPaymentStatus;
            if (_cursor.isNull(_cursorIndexOfPaymentStatus)) {
              _tmpPaymentStatus = null;
            } else {
              _tmpPaymentStatus = _cursor.getString(_cursorIndexOfPaymentStatus);
            }
            final String _tmpDeliveryStatus;
            if (_cursor.isNull(_cursorIndexOfDeliveryStatus)) {
              _tmpDeliveryStatus = null;
            } else {
              _tmpDeliveryStatus = _cursor.getString(_cursorIndexOfDeliveryStatus);
            }
            final String _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            }
            final String _tmpDelivererId;
            if (_cursor.isNull(_cursorIndexOfDelivererId)) {
              _tmpDelivererId = null;
            } else {
              _tmpDelivererId = _cursor.getString(_cursorIndexOfDelivererId);
            }
            final String _tmpAiAssistedTerms;
            if (_cursor.isNull(_cursorIndexOfAiAssistedTerms)) {
              _tmpAiAssistedTerms = null;
            } else {
              _tmpAiAssistedTerms = _cursor.getString(_cursorIndexOfAiAssistedTerms);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final double _tmpEscrowAmount;
            _tmpEscrowAmount = _cursor.getDouble(_cursorIndexOfEscrowAmount);
            final String _tmpEscrowHoldId;
            if (_cursor.isNull(_cursorIndexOfEscrowHoldId)) {
              _tmpEscrowHoldId = null;
            } else {
              _tmpEscrowHoldId = _cursor.getString(_cursorIndexOfEscrowHoldId);
            }
            final String _tmpEscrowStatus;
            if (_cursor.isNull(_cursorIndexOfEscrowStatus)) {
              _tmpEscrowStatus = null;
            } else {
              _tmpEscrowStatus = _cursor.getString(_cursorIndexOfEscrowStatus);
            }
            final Integer _tmpQualityRating;
            if (_cursor.isNull(_cursorIndexOfQualityRating)) {
              _tmpQualityRating = null;
            } else {
              _tmpQualityRating = _cursor.getInt(_cursorIndexOfQualityRating);
            }
            final Integer _tmpDeliveryRating;
            if (_cursor.isNull(_cursorIndexOfDeliveryRating)) {
              _tmpDeliveryRating = null;
            } else {
              _tmpDeliveryRating = _cursor.getInt(_cursorIndexOfDeliveryRating);
            }
            final Integer _tmpSupplierRating;
            if (_cursor.isNull(_cursorIndexOfSupplierRating)) {
              _tmpSupplierRating = null;
            } else {
              _tmpSupplierRating = _cursor.getInt(_cursorIndexOfSupplierRating);
            }
            final String _tmpBuyerComments;
            if (_cursor.isNull(_cursorIndexOfBuyerComments)) {
              _tmpBuyerComments = null;
            } else {
              _tmpBuyerComments = _cursor.getString(_cursorIndexOfBuyerComments);
            }
            final Long _tmpCompletedAt;
            if (_cursor.isNull(_cursorIndexOfCompletedAt)) {
              _tmpCompletedAt = null;
            } else {
              _tmpCompletedAt = _cursor.getLong(_cursorIndexOfCompletedAt);
            }
            final String _tmpTaxpayerId;
            if (_cursor.isNull(_cursorIndexOfTaxpayerId)) {
              _tmpTaxpayerId = null;
            } else {
              _tmpTaxpayerId = _cursor.getString(_cursorIndexOfTaxpayerId);
            }
            final double _tmpBaseAmount;
            _tmpBaseAmount = _cursor.getDouble(_cursorIndexOfBaseAmount);
            final double _tmpTaxAmount;
            _tmpTaxAmount = _cursor.getDouble(_cursorIndexOfTaxAmount);
            final double _tmpWithholdingAmount;
            _tmpWithholdingAmount = _cursor.getDouble(_cursorIndexOfWithholdingAmount);
            final double _tmpPlatformFeeRate;
            _tmpPlatformFeeRate = _cursor.getDouble(_cursorIndexOfPlatformFeeRate);
            final boolean _tmpIsTaxReported;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsTaxReported);
            _tmpIsTaxReported = __converters.toBoolean(_tmp_3);
            final String _tmpRenvavexGroupId;
            if (_cursor.isNull(_cursorIndexOfRenvavexGroupId)) {
              _tmpRenvavexGroupId = null;
            } else {
              _tmpRenvavexGroupId = _cursor.getString(_cursorIndexOfRenvavexGroupId);
            }
            final boolean _tmpPriceIncludesDelivery;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfPriceIncludesDelivery);
            _tmpPriceIncludesDelivery = __converters.toBoolean(_tmp_4);
            final double _tmpInitialPaymentPercent;
            _tmpInitialPaymentPercent = _cursor.getDouble(_cursorIndexOfInitialPaymentPercent);
            final int _tmpDeferredPaymentDays;
            _tmpDeferredPaymentDays = _cursor.getInt(_cursorIndexOfDeferredPaymentDays);
            _item = new AgreementEntity(_tmpId,_tmpBuyerId,_tmpSupplierId,_tmpProductDetails,_tmpQuantity,_tmpUnit,_tmpCurrency,_tmpAmount,_tmpCommission,_tmpTerms,_tmpType,_tmpDeliveryPlace,_tmpRegion,_tmpZone,_tmpWoreda,_tmpKebele,_tmpDeliveryDetails,_tmpStatus,_tmpSignedByBuyer,_tmpSignedBySupplier,_tmpSignedByBuyerAt,_tmpSignedBySupplierAt,_tmpAgreementDocumentUrl,_tmpBankLoanRequested,_tmpLoanAmountRequested,_tmpTelebirrHoldAmount,_tmpServiceFee,_tmpPaymentStatus,_tmpDeliveryStatus,_tmpProductId,_tmpDelivererId,_tmpAiAssistedTerms,_tmpCreatedAt,_tmpUpdatedAt,_tmpEscrowAmount,_tmpEscrowHoldId,_tmpEscrowStatus,_tmpQualityRating,_tmpDeliveryRating,_tmpSupplierRating,_tmpBuyerComments,_tmpCompletedAt,_tmpTaxpayerId,_tmpBaseAmount,_tmpTaxAmount,_tmpWithholdingAmount,_tmpPlatformFeeRate,_tmpIsTaxReported,_tmpRenvavexGroupId,_tmpPriceIncludesDelivery,_tmpInitialPaymentPercent,_tmpDeferredPaymentDays);
            // Each row becomes its own entity; there is no de-duplication, and none is needed,
            // since each row appears once.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The query object stays bound because the flow runs
          // this callable again on each change of the table.
          _cursor.close();
        }
      }

      // finalize runs when the garbage collector reclaims this callable, which happens only after
      // the flow no longer references it. That is the earliest point at which the query object can
      // be returned to the pool without breaking later re-queries.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a Flow of a user's agreements created within a time range. It combines the three-role
  // match of getAgreementsByUser with bounds on createdAt.
  @Override
  public Flow<List<AgreementEntity>> getAgreementsInPeriod(final String userId,
      final long startDate, final long endDate) {
    // Both bounds are inclusive, and rows come newest first. For example, startDate 1000 and
    // endDate 2000 keep rows with createdAt 1000, 1500 and 2000 and emit them as 2000, 1500, 1000.
    // With startDate greater than endDate, no row can match.
    final String _sql = "SELECT * FROM agreements WHERE (buyerId = ? OR supplierId = ? OR delivererId = ?) AND createdAt >= ? AND createdAt <= ? ORDER BY createdAt DESC";
    // Five arguments: the user id three times, then the start and the end.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // A null userId again binds NULL to all three role comparisons, so the flow emits only empty
    // lists whatever the range.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 3;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 4;
    // The bounds are primitive longs bound at indexes 4 and 5. They must use the same unit as the
    // createdAt values the callers store, since the SQL compares them directly.
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 5;
    _statement.bindLong(_argIndex, endDate);
    // Like the per-user flow, this one watches the whole agreements table, so a change to any row,
    // even one outside the range or belonging to another user, triggers a new query and emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"agreements"}, new Callable<List<AgreementEntity>>() {
      @Override
      @NonNull
      public List<AgreementEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBuyerId = CursorUtil.getColumnIndexOrThrow(_cursor, "buyerId");
          final int _cursorIndexOfSupplierId = CursorUtil.getColumnIndexOrThrow(_cursor, "supplierId");
          final int _cursorIndexOfProductDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "productDetails");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfCommission = CursorUtil.getColumnIndexOrThrow(_cursor, "commission");
          final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDeliveryPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryPlace");
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
          final int _cursorIndexOfZone = CursorUtil.getColumnIndexOrThrow(_cursor, "zone");
          final int _cursorIndexOfWoreda = CursorUtil.getColumnIndexOrThrow(_cursor, "woreda");
          final int _cursorIndexOfKebele = CursorUtil.getColumnIndexOrThrow(_cursor, "kebele");
          final int _cursorIndexOfDeliveryDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryDetails");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSignedByBuyer = CursorUtil.getColumnIndexOrThrow(_cursor, "signedByBuyer");
          final int _cursorIndexOfSignedBySupplier = CursorUtil.getColumnIndexOrThrow(_cursor, "signedBySupplier");
          final int _cursorIndexOfSignedByBuyerAt = CursorUtil.getColumnIndexOrThrow(_cursor, "signedByBuyerAt");
          final int _cursorIndexOfSignedBySupplierAt = CursorUtil.getColumnIndexOrThrow(_cursor, "signedBySupplierAt");
          final int _cursorIndexOfAgreementDocumentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "agreementDocumentUrl");
          final int _cursorIndexOfBankLoanRequested = CursorUtil.getColumnIndexOrThrow(_cursor, "bankLoanRequested");
          final int _cursorIndexOfLoanAmountRequested = CursorUtil.getColumnIndexOrThrow(_cursor, "loanAmountRequested");
          final int _cursorIndexOfTelebirrHoldAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "telebirrHoldAmount");
          final int _cursorIndexOfServiceFee = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceFee");
          final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentStatus");
          final int _cursorIndexOfDeliveryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryStatus");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfDelivererId = CursorUtil.getColumnIndexOrThrow(_cursor, "delivererId");
          final int _cursorIndexOfAiAssistedTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "aiAssistedTerms");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfEscrowAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "escrowAmount");
          final int _cursorIndexOfEscrowHoldId = CursorUtil.getColumnIndexOrThrow(_cursor, "escrowHoldId");
          final int _cursorIndexOfEscrowStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "escrowStatus");
          final int _cursorIndexOfQualityRating = CursorUtil.getColumnIndexOrThrow(_cursor, "qualityRating");
          final int _cursorIndexOfDeliveryRating = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryRating");
          final int _cursorIndexOfSupplierRating = CursorUtil.getColumnIndexOrThrow(_cursor, "supplierRating");
          final int _cursorIndexOfBuyerComments = CursorUtil.getColumnIndexOrThrow(_cursor, "buyerComments");
          final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completedAt");
          final int _cursorIndexOfTaxpayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "taxpayerId");
          final int _cursorIndexOfBaseAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "baseAmount");
          final int _cursorIndexOfTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "taxAmount");
          final int _cursorIndexOfWithholdingAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "withholdingAmount");
          final int _cursorIndexOfPlatformFeeRate = CursorUtil.getColumnIndexOrThrow(_cursor, "platformFeeRate");
          final int _cursorIndexOfIsTaxReported = CursorUtil.getColumnIndexOrThrow(_cursor, "isTaxReported");
          final int _cursorIndexOfRenvavexGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "renvavexGroupId");
          final int _cursorIndexOfPriceIncludesDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "priceIncludesDelivery");
          final int _cursorIndexOfInitialPaymentPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "initialPaymentPercent");
          final int _cursorIndexOfDeferredPaymentDays = CursorUtil.getColumnIndexOrThrow(_cursor, "deferredPaymentDays");
          // The list follows the SQL's ORDER BY, since rows are appended in the order the cursor
          // returns them.
          final List<AgreementEntity> _result = new ArrayList<AgreementEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AgreementEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpBuyerId;
            if (_cursor.isNull(_cursorIndexOfBuyerId)) {
              _tmpBuyerId = null;
            } else {
              _tmpBuyerId = _cursor.getString(_cursorIndexOfBuyerId);
            }
            final String _tmpSupplierId;
            if (_cursor.isNull(_cursorIndexOfSupplierId)) {
              _tmpSupplierId = null;
            } else {
              _tmpSupplierId = _cursor.getString(_cursorIndexOfSupplierId);
            }
            final String _tmpProductDetails;
            if (_cursor.isNull(_cursorIndexOfProductDetails)) {
              _tmpProductDetails = null;
            } else {
              _tmpProductDetails = _cursor.getString(_cursorIndexOfProductDetails);
            }
            final int _tmpQuantity;
            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            final String _tmpUnit;
            if (_cursor.isNull(_cursorIndexOfUnit)) {
              _tmpUnit = null;
            } else {
              _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
            }
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            final double _tmpCommission;
            _tmpCommission = _cursor.getDouble(_cursorIndexOfCommission);
            final String _tmpTerms;
            if (_cursor.isNull(_cursorIndexOfTerms)) {
              _tmpTerms = null;
            } else {
              _tmpTerms = _cursor.getString(_cursorIndexOfTerms);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpDeliveryPlace;
            if (_cursor.isNull(_cursorIndexOfDeliveryPlace)) {
              _tmpDeliveryPlace = null;
            } else {
              _tmpDeliveryPlace = _cursor.getString(_cursorIndexOfDeliveryPlace);
            }
            final String _tmpRegion;
            if (_cursor.isNull(_cursorIndexOfRegion)) {
              _tmpRegion = null;
            } else {
              _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
            }
            final String _tmpZone;
            if (_cursor.isNull(_cursorIndexOfZone)) {
              _tmpZone = null;
            } else {
              _tmpZone = _cursor.getString(_cursorIndexOfZone);
            }
            final String _tmpWoreda;
            if (_cursor.isNull(_cursorIndexOfWoreda)) {
              _tmpWoreda = null;
            } else {
              _tmpWoreda = _cursor.getString(_cursorIndexOfWoreda);
            }
            final String _tmpKebele;
            if (_cursor.isNull(_cursorIndexOfKebele)) {
              _tmpKebele = null;
            } else {
              _tmpKebele = _cursor.getString(_cursorIndexOfKebele);
            }
            final String _tmpDeliveryDetails;
            if (_cursor.isNull(_cursorIndexOfDeliveryDetails)) {
              _tmpDeliveryDetails = null;
            } else {
              _tmpDeliveryDetails = _cursor.getString(_cursorIndexOfDeliveryDetails);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final boolean _tmpSignedByBuyer;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSignedByBuyer);
            _tmpSignedByBuyer = __converters.toBoolean(_tmp);
            final boolean _tmpSignedBySupplier;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSignedBySupplier);
            _tmpSignedBySupplier = __converters.toBoolean(_tmp_1);
            final Long _tmpSignedByBuyerAt;
            if (_cursor.isNull(_cursorIndexOfSignedByBuyerAt)) {
              _tmpSignedByBuyerAt = null;
            } else {
              _tmpSignedByBuyerAt = _cursor.getLong(_cursorIndexOfSignedByBuyerAt);
            }
            final Long _tmpSignedBySupplierAt;
            if (_cursor.isNull(_cursorIndexOfSignedBySupplierAt)) {
              _tmpSignedBySupplierAt = null;
            } else {
              _tmpSignedBySupplierAt = _cursor.getLong(_cursorIndexOfSignedBySupplierAt);
            }
            final String _tmpAgreementDocumentUrl;
            if (_cursor.isNull(_cursorIndexOfAgreementDocumentUrl)) {
              _tmpAgreementDocumentUrl = null;
            } else {
              _tmpAgreementDocumentUrl = _cursor.getString(_cursorIndexOfAgreementDocumentUrl);
            }
            final boolean _tmpBankLoanRequested;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfBankLoanRequested);
            _tmpBankLoanRequested = __converters.toBoolean(_tmp_2);
            final Double _tmpLoanAmountRequested;
            if (_cursor.isNull(_cursorIndexOfLoanAmountRequested)) {
              _tmpLoanAmountRequested = null;
            } else {
              _tmpLoanAmountRequested = _cursor.getDouble(_cursorIndexOfLoanAmountRequested);
            }
            final Double _tmpTelebirrHoldAmount;
            if (_cursor.isNull(_cursorIndexOfTelebirrHoldAmount)) {
              _tmpTelebirrHoldAmount = null;
            } else {
              _tmpTelebirrHoldAmount = _cursor.getDouble(_cursorIndexOfTelebirrHoldAmount);
            }
            final Double _tmpServiceFee;
            if (_cursor.isNull(_cursorIndexOfServiceFee)) {
              _tmpServiceFee = null;
            } else {
              _tmpServiceFee = _cursor.getDouble(_cursorIndexOfServiceFee);
            }
            final String _tmpPaymentStatus;
            if (_cursor.isNull(_cursorIndexOfPaymentStatus)) {
              _tmpPaymentStatus = null;
            } else {
              _tmpPaymentStatus = _cursor.getString(_cursorIndexOfPaymentStatus);
            }
            final String _tmpDeliveryStatus;
            if (_cursor.isNull(_cursorIndexOfDeliveryStatus)) {
              _tmpDeliveryStatus = null;
            } else {
              _tmpDeliveryStatus = _cursor.getString(_cursorIndexOfDeliveryStatus);
            }
            final String _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            }
            final String _tmpDelivererId;
            if (_cursor.isNull(_cursorIndexOfDelivererId)) {
              _tmpDelivererId = null;
            } else {
              _tmpDelivererId = _cursor.getString(_cursorIndexOfDelivererId);
            }
            final String _tmpAiAssistedTerms;
            if (_cursor.isNull(_cursorIndexOfAiAssistedTerms)) {
              _tmpAiAssistedTerms = null;
            } else {
              _tmpAiAssistedTerms = _cursor.getString(_cursorIndexOfAiAssistedTerms);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final double _tmpEscrowAmount;
            _tmpEscrowAmount = _cursor.getDouble(_cursorIndexOfEscrowAmount);
            final String _tmpEscrowHoldId;
            if (_cursor.isNull(_cursorIndexOfEscrowHoldId)) {
              _tmpEscrowHoldId = null;
            } else {
              _tmpEscrowHoldId = _cursor.getString(_cursorIndexOfEscrowHoldId);
            }
            final String _tmpEscrowStatus;
            if (_cursor.isNull(_cursorIndexOfEscrowStatus)) {
              _tmpEscrowStatus = null;
            } else {
              _tmpEscrowStatus = _cursor.getString(_cursorIndexOfEscrowStatus);
            }
            final Integer _tmpQualityRating;
            if (_cursor.isNull(_cursorIndexOfQualityRating)) {
              _tmpQualityRating = null;
            } else {
              _tmpQualityRating = _cursor.getInt(_cursorIndexOfQualityRating);
            }
            final Integer _tmpDeliveryRating;
            if (_cursor.isNull(_cursorIndexOfDeliveryRating)) {
              _tmpDeliveryRating = null;
            } else {
              _tmpDeliveryRating = _cursor.getInt(_cursorIndexOfDeliveryRating);
            }
            final Integer _tmpSupplierRating;
            if (_cursor.isNull(_cursorIndexOfSupplierRating)) {
              _tmpSupplierRating = null;
            } else {
              _tmpSupplierRating = _cursor.getInt(_cursorIndexOfSupplierRating);
            }
            final String _tmpBuyerComments;
            if (_cursor.isNull(_cursorIndexOfBuyerComments)) {
              _tmpBuyerComments = null;
            } else {
              _tmpBuyerComments = _cursor.getString(_cursorIndexOfBuyerComments);
            }
            final Long _tmpCompletedAt;
            if (_cursor.isNull(_cursorIndexOfCompletedAt)) {
              _tmpCompletedAt = null;
            } else {
              _tmpCompletedAt = _cursor.getLong(_cursorIndexOfCompletedAt);
            }
            final String _tmpTaxpayerId;
            if (_cursor.isNull(_cursorIndexOfTaxpayerId)) {
              _tmpTaxpayerId = null;
            } else {
              _tmpTaxpayerId = _cursor.getString(_cursorIndexOfTaxpayerId);
            }
            final double _tmpBaseAmount;
            _tmpBaseAmount = _cursor.getDouble(_cursorIndexOfBaseAmount);
            final double _tmpTaxAmount;
            _tmpTaxAmount = _cursor.getDouble(_cursorIndexOfTaxAmount);
            final double _tmpWithholdingAmount;
            _tmpWithholdingAmount = _cursor.getDouble(_cursorIndexOfWithholdingAmount);
            final double _tmpPlatformFeeRate;
            _tmpPlatformFeeRate = _cursor.getDouble(_cursorIndexOfPlatformFeeRate);
            final boolean _tmpIsTaxReported;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsTaxReported);
            _tmpIsTaxReported = __converters.toBoolean(_tmp_3);
            final String _tmpRenvavexGroupId;
            if (_cursor.isNull(_cursorIndexOfRenvavexGroupId)) {
              _tmpRenvavexGroupId = null;
            } else {
              _tmpRenvavexGroupId = _cursor.getString(_cursorIndexOfRenvavexGroupId);
            }
            final boolean _tmpPriceIncludesDelivery;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfPriceIncludesDelivery);
            _tmpPriceIncludesDelivery = __converters.toBoolean(_tmp_4);
            final double _tmpInitialPaymentPercent;
            _tmpInitialPaymentPercent = _cursor.getDouble(_cursorIndexOfInitialPaymentPercent);
            final int _tmpDeferredPaymentDays;
            _tmpDeferredPaymentDays = _cursor.getInt(_cursorIndexOfDeferredPaymentDays);
            _item = new AgreementEntity(_tmpId,_tmpBuyerId,_tmpSupplierId,_tmpProductDetails,_tmpQuantity,_tmpUnit,_tmpCurrency,_tmpAmount,_tmpCommission,_tmpTerms,_tmpType,_tmpDeliveryPlace,_tmpRegion,_tmpZone,_tmpWoreda,_tmpKebele,_tmpDeliveryDetails,_tmpStatus,_tmpSignedByBuyer,_tmpSignedBySupplier,_tmpSignedByBuyerAt,_tmpSignedBySupplierAt,_tmpAgreementDocumentUrl,_tmpBankLoanRequested,_tmpLoanAmountRequested,_tmpTelebirrHoldAmount,_tmpServiceFee,_tmpPaymentStatus,_tmpDeliveryStatus,_tmpProductId,_tmpDelivererId,_tmpAiAssistedTerms,_tmpCreatedAt,_tmpUpdatedAt,_tmpEscrowAmount,_tmpEscrowHoldId,_tmpEscrowStatus,_tmpQualityRating,_tmpDeliveryRating,_tmpSupplierRating,_tmpBuyerComments,_tmpCompletedAt,_tmpTaxpayerId,_tmpBaseAmount,_tmpTaxAmount,_tmpWithholdingAmount,_tmpPlatformFeeRate,_tmpIsTaxReported,_tmpRenvavexGroupId,_tmpPriceIncludesDelivery,_tmpInitialPaymentPercent,_tmpDeferredPaymentDays);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing only the cursor leaves the five bound arguments in place for the next run of
          // this same flow.
          _cursor.close();
        }
      }

      // As with the per-user flow, the pooled query is returned only when this callable is
      // reclaimed.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a Flow of every row in the table, with no filter and no ordering. Each change to the
  // table produces a fresh full list.
  @Override
  public Flow<List<AgreementEntity>> observeAllAgreements() {
    final String _sql = "SELECT * FROM agreements";
    // The query takes zero arguments, so nothing is bound before the flow is created.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The same watch on agreements as the other flows. A large table is read in full on every
    // emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"agreements"}, new Callable<List<AgreementEntity>>() {
      @Override
      @NonNull
      public List<AgreementEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBuyerId = CursorUtil.getColumnIndexOrThrow(_cursor, "buyerId");
          final int _cursorIndexOfSupplierId = CursorUtil.getColumnIndexOrThrow(_cursor, "supplierId");
          final int _cursorIndexOfProductDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "productDetails");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfCommission = CursorUtil.getColumnIndexOrThrow(_cursor, "commission");
          final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDeliveryPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryPlace");
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
          final int _cursorIndexOfZone = CursorUtil.getColumnIndexOrThrow(_cursor, "zone");
          final int _cursorIndexOfWoreda = CursorUtil.getColumnIndexOrThrow(_cursor, "woreda");
          final int _cursorIndexOfKebele = CursorUtil.getColumnIndexOrThrow(_cursor, "kebele");
          final int _cursorIndexOfDeliveryDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryDetails");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSignedByBuyer = CursorUtil.getColumnIndexOrThrow(_cursor, "signedByBuyer");
          final int _cursorIndexOfSignedBySupplier = CursorUtil.getColumnIndexOrThrow(_cursor, "signedBySupplier");
          final int _cursorIndexOfSignedByBuyerAt = CursorUtil.getColumnIndexOrThrow(_cursor, "signedByBuyerAt");
          final int _cursorIndexOfSignedBySupplierAt = CursorUtil.getColumnIndexOrThrow(_cursor, "signedBySupplierAt");
          final int _cursorIndexOfAgreementDocumentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "agreementDocumentUrl");
          final int _cursorIndexOfBankLoanRequested = CursorUtil.getColumnIndexOrThrow(_cursor, "bankLoanRequested");
          final int _cursorIndexOfLoanAmountRequested = CursorUtil.getColumnIndexOrThrow(_cursor, "loanAmountRequested");
          final int _cursorIndexOfTelebirrHoldAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "telebirrHoldAmount");
          final int _cursorIndexOfServiceFee = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceFee");
          final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentStatus");
          final int _cursorIndexOfDeliveryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryStatus");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfDelivererId = CursorUtil.getColumnIndexOrThrow(_cursor, "delivererId");
          final int _cursorIndexOfAiAssistedTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "aiAssistedTerms");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfEscrowAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "escrowAmount");
          final int _cursorIndexOfEscrowHoldId = CursorUtil.getColumnIndexOrThrow(_cursor, "escrowHoldId");
          final int _cursorIndexOfEscrowStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "escrowStatus");
          final int _cursorIndexOfQualityRating = CursorUtil.getColumnIndexOrThrow(_cursor, "qualityRating");
          final int _cursorIndexOfDeliveryRating = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryRating");
          final int _cursorIndexOfSupplierRating = CursorUtil.getColumnIndexOrThrow(_cursor, "supplierRating");
          final int _cursorIndexOfBuyerComments = CursorUtil.getColumnIndexOrThrow(_cursor, "buyerComments");
          final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completedAt");
          final int _cursorIndexOfTaxpayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "taxpayerId");
          final int _cursorIndexOfBaseAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "baseAmount");
          final int _cursorIndexOfTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "taxAmount");
          final int _cursorIndexOfWithholdingAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "withholdingAmount");
          final int _cursorIndexOfPlatformFeeRate = CursorUtil.getColumnIndexOrThrow(_cursor, "platformFeeRate");
          final int _cursorIndexOfIsTaxReported = CursorUtil.getColumnIndexOrThrow(_cursor, "isTaxReported");
          final int _cursorIndexOfRenvavexGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "renvavexGroupId");
          final int _cursorIndexOfPriceIncludesDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "priceIncludesDelivery");
          final int _cursorIndexOfInitialPaymentPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "initialPaymentPercent");
          final int _cursorIndexOfDeferredPaymentDays = CursorUtil.getColumnIndexOrThrow(_cursor, "deferredPaymentDays");
          // An empty table gives an empty list, so collectors always receive a list, never null.
          final List<AgreementEntity> _result = new ArrayList<AgreementEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AgreementEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpBuyerId;
            if (_cursor.isNull(_cursorIndexOfBuyerId)) {
              _tmpBuyerId = null;
            } else {
              _tmpBuyerId = _cursor.getString(_cursorIndexOfBuyerId);
            }
            final String _tmpSupplierId;
            if (_cursor.isNull(_cursorIndexOfSupplierId)) {
              _tmpSupplierId = null;
            } else {
              _tmpSupplierId = _cursor.getString(_cursorIndexOfSupplierId);
            }
            final String _tmpProductDetails;
            if (_cursor.isNull(_cursorIndexOfProductDetails)) {
              _tmpProductDetails = null;
            } else {
              _tmpProductDetails = _cursor.getString(_cursorIndexOfProductDetails);
            }
            final int _tmpQuantity;
            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            final String _tmpUnit;
            if (_cursor.isNull(_cursorIndexOfUnit)) {
              _tmpUnit = null;
            } else {
              _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
            }
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            final double _tmpCommission;
            _tmpCommission = _cursor.getDouble(_cursorIndexOfCommission);
            final String _tmpTerms;
            if (_cursor.isNull(_cursorIndexOfTerms)) {
              _tmpTerms = null;
            } else {
              _tmpTerms = _cursor.getString(_cursorIndexOfTerms);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpDeliveryPlace;
            if (_cursor.isNull(_cursorIndexOfDeliveryPlace)) {
              _tmpDeliveryPlace = null;
            } else {
              _tmpDeliveryPlace = _cursor.getString(_cursorIndexOfDeliveryPlace);
            }
            final String _tmpRegion;
            if (_cursor.isNull(_cursorIndexOfRegion)) {
              _tmpRegion = null;
            } else {
              _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
            }
            final String _tmpZone;
            if (_cursor.isNull(_cursorIndexOfZone)) {
              _tmpZone = null;
            } else {
              _tmpZone = _cursor.getString(_cursorIndexOfZone);
            }
            final String _tmpWoreda;
            if (_cursor.isNull(_cursorIndexOfWoreda)) {
              _tmpWoreda = null;
            } else {
              _tmpWoreda = _cursor.getString(_cursorIndexOfWoreda);
            }
            final String _tmpKebele;
            if (_cursor.isNull(_cursorIndexOfKebele)) {
              _tmpKebele = null;
            } else {
              _tmpKebele = _cursor.getString(_cursorIndexOfKebele);
            }
            final String _tmpDeliveryDetails;
            if (_cursor.isNull(_cursorIndexOfDeliveryDetails)) {
              _tmpDeliveryDetails = null;
            } else {
              _tmpDeliveryDetails = _cursor.getString(_cursorIndexOfDeliveryDetails);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final boolean _tmpSignedByBuyer;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSignedByBuyer);
            _tmpSignedByBuyer = __converters.toBoolean(_tmp);
            final boolean _tmpSignedBySupplier;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSignedBySupplier);
            _tmpSignedBySupplier = __converters.toBoolean(_tmp_1);
            final Long _tmpSignedByBuyerAt;
            if (_cursor.isNull(_cursorIndexOfSignedByBuyerAt)) {
              _tmpSignedByBuyerAt = null;
            } else {
              _tmpSignedByBuyerAt = _cursor.getLong(_cursorIndexOfSignedByBuyerAt);
            }
            final Long _tmpSignedBySupplierAt;
            if (_cursor.isNull(_cursorIndexOfSignedBySupplierAt)) {
              _tmpSignedBySupplierAt = null;
            } else {
              _tmpSignedBySupplierAt = _cursor.getLong(_cursorIndexOfSignedBySupplierAt);
            }
            final String _tmpAgreementDocumentUrl;
            if (_cursor.isNull(_cursorIndexOfAgreementDocumentUrl)) {
              _tmpAgreementDocumentUrl = null;
            } else {
              _tmpAgreementDocumentUrl = _cursor.getString(_cursorIndexOfAgreementDocumentUrl);
            }
            final boolean _tmpBankLoanRequested;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfBankLoanRequested);
            _tmpBankLoanRequested = __converters.toBoolean(_tmp_2);
            final Double _tmpLoanAmountRequested;
            if (_cursor.isNull(_cursorIndexOfLoanAmountRequested)) {
              _tmpLoanAmountRequested = null;
            } else {
              _tmpLoanAmountRequested = _cursor.getDouble(_cursorIndexOfLoanAmountRequested);
            }
            final Double _tmpTelebirrHoldAmount;
            if (_cursor.isNull(_cursorIndexOfTelebirrHoldAmount)) {
              _tmpTelebirrHoldAmount = null;
            } else {
              _tmpTelebirrHoldAmount = _cursor.getDouble(_cursorIndexOfTelebirrHoldAmount);
            }
            final Double _tmpServiceFee;
            if (_cursor.isNull(_cursorIndexOfServiceFee)) {
              _tmpServiceFee = null;
            } else {
              _tmpServiceFee = _cursor.getDouble(_cursorIndexOfServiceFee);
            }
            final String _tmpPaymentStatus;
            if (_cursor.isNull(_cursorIndexOfPaymentStatus)) {
              _tmpPaymentStatus = null;
            } else {
              _tmpPaymentStatus = _cursor.getString(_cursorIndexOfPaymentStatus);
            }
            final String _tmpDeliveryStatus;
            if (_cursor.isNull(_cursorIndexOfDeliveryStatus)) {
              _tmpDeliveryStatus = null;
            } else {
              _tmpDeliveryStatus = _cursor.getString(_cursorIndexOfDeliveryStatus);
            }
            final String _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            }
            final String _tmpDelivererId;
            if (_cursor.isNull(_cursorIndexOfDelivererId)) {
              _tmpDelivererId = null;
            } else {
              _tmpDelivererId = _cursor.getString(_cursorIndexOfDelivererId);
            }
            final String _tmpAiAssistedTerms;
            if (_cursor.isNull(_cursorIndexOfAiAssistedTerms)) {
              _tmpAiAssistedTerms = null;
            } else {
              _tmpAiAssistedTerms = _cursor.getString(_cursorIndexOfAiAssistedTerms);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final double _tmpEscrowAmount;
            _tmpEscrowAmount = _cursor.getDouble(_cursorIndexOfEscrowAmount);
            final String _tmpEscrowHoldId;
            if (_cursor.isNull(_cursorIndexOfEscrowHoldId)) {
              _tmpEscrowHoldId = null;
            } else {
              _tmpEscrowHoldId = _cursor.getString(_cursorIndexOfEscrowHoldId);
            }
            final String _tmpEscrowStatus;
            if (_cursor.isNull(_cursorIndexOfEscrowStatus)) {
              _tmpEscrowStatus = null;
            } else {
              _tmpEscrowStatus = _cursor.getString(_cursorIndexOfEscrowStatus);
            }
            final Integer _tmpQualityRating;
            if (_cursor.isNull(_cursorIndexOfQualityRating)) {
              _tmpQualityRating = null;
            } else {
              _tmpQualityRating = _cursor.getInt(_cursorIndexOfQualityRating);
            }
            final Integer _tmpDeliveryRating;
            if (_cursor.isNull(_cursorIndexOfDeliveryRating)) {
              _tmpDeliveryRating = null;
            } else {
              _tmpDeliveryRating = _cursor.getInt(_cursorIndexOfDeliveryRating);
            }
            final Integer _tmpSupplierRating;
            if (_cursor.isNull(_cursorIndexOfSupplierRating)) {
              _tmpSupplierRating = null;
            } else {
              _tmpSupplierRating = _cursor.getInt(_cursorIndexOfSupplierRating);
            }
            final String _tmpBuyerComments;
            if (_cursor.isNull(_cursorIndexOfBuyerComments)) {
              _tmpBuyerComments = null;
            } else {
              _tmpBuyerComments = _cursor.getString(_cursorIndexOfBuyerComments);
            }
            final Long _tmpCompletedAt;
            if (_cursor.isNull(_cursorIndexOfCompletedAt)) {
              _tmpCompletedAt = null;
            } else {
              _tmpCompletedAt = _cursor.getLong(_cursorIndexOfCompletedAt);
            }
            final String _tmpTaxpayerId;
            if (_cursor.isNull(_cursorIndexOfTaxpayerId)) {
              _tmpTaxpayerId = null;
            } else {
              _tmpTaxpayerId = _cursor.getString(_cursorIndexOfTaxpayerId);
            }
            final double _tmpBaseAmount;
            _tmpBaseAmount = _cursor.getDouble(_cursorIndexOfBaseAmount);
            final double _tmpTaxAmount;
            _tmpTaxAmount = _cursor.getDouble(_cursorIndexOfTaxAmount);
            final double _tmpWithholdingAmount;
            _tmpWithholdingAmount = _cursor.getDouble(_cursorIndexOfWithholdingAmount);
            final double _tmpPlatformFeeRate;
            _tmpPlatformFeeRate = _cursor.getDouble(_cursorIndexOfPlatformFeeRate);
            final boolean _tmpIsTaxReported;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsTaxReported);
            _tmpIsTaxReported = __converters.toBoolean(_tmp_3);
            final String _tmpRenvavexGroupId;
            if (_cursor.isNull(_cursorIndexOfRenvavexGroupId)) {
              _tmpRenvavexGroupId = null;
            } else {
              _tmpRenvavexGroupId = _cursor.getString(_cursorIndexOfRenvavexGroupId);
            }
            final boolean _tmpPriceIncludesDelivery;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfPriceIncludesDelivery);
            _tmpPriceIncludesDelivery = __converters.toBoolean(_tmp_4);
            final double _tmpInitialPaymentPercent;
            _tmpInitialPaymentPercent = _cursor.getDouble(_cursorIndexOfInitialPaymentPercent);
            final int _tmpDeferredPaymentDays;
            _tmpDeferredPaymentDays = _cursor.getInt(_cursorIndexOfDeferredPaymentDays);
            _item = new AgreementEntity(_tmpId,_tmpBuyerId,_tmpSupplierId,_tmpProductDetails,_tmpQuantity,_tmpUnit,_tmpCurrency,_tmpAmount,_tmpCommission,_tmpTerms,_tmpType,_tmpDeliveryPlace,_tmpRegion,_tmpZone,_tmpWoreda,_tmpKebele,_tmpDeliveryDetails,_tmpStatus,_tmpSignedByBuyer,_tmpSignedBySupplier,_tmpSignedByBuyerAt,_tmpSignedBySupplierAt,_tmpAgreementDocumentUrl,_tmpBankLoanRequested,_tmpLoanAmountRequested,_tmpTelebirrHoldAmount,_tmpServiceFee,_tmpPaymentStatus,_tmpDeliveryStatus,_tmpProductId,_tmpDelivererId,_tmpAiAssistedTerms,_tmpCreatedAt,_tmpUpdatedAt,_tmpEscrowAmount,_tmpEscrowHoldId,_tmpEscrowStatus,_tmpQualityRating,_tmpDeliveryRating,_tmpSupplierRating,_tmpBuyerComments,_tmpCompletedAt,_tmpTaxpayerId,_tmpBaseAmount,_tmpTaxAmount,_tmpWithholdingAmount,_tmpPlatformFeeRate,_tmpIsTaxReported,_tmpRenvavexGroupId,_tmpPriceIncludesDelivery,_tmpInitialPaymentPercent,_tmpDeferredPaymentDays);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each run, while the argument-free query is kept for later
          // runs until finalize releases it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns one agreement whose buyer and supplier match the two ids, or null. The roles are
  // directional: passing the supplier as buyerId does not find a row where those two users hold
  // the opposite roles.
  @Override
  public Object getAgreementBetweenUsers(final String buyerId, final String supplierId,
      final Continuation<? super AgreementEntity> $completion) {
    // Both conditions must hold, and delivererId is not consulted.
    final String _sql = "SELECT * FROM agreements WHERE buyerId = ? AND supplierId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null buyerId or supplierId binds NULL, so that comparison can never be true and the result
    // is null.
    if (buyerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, buyerId);
    }
    _argIndex = 2;
    if (supplierId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, supplierId);
    }
    // As in getAgreementById, the signal is cancelled if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AgreementEntity>() {
      @Override
      @Nullable
      public AgreementEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBuyerId = CursorUtil.getColumnIndexOrThrow(_cursor, "buyerId");
          final int _cursorIndexOfSupplierId = CursorUtil.getColumnIndexOrThrow(_cursor, "supplierId");
          final int _cursorIndexOfProductDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "productDetails");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfCommission = CursorUtil.getColumnIndexOrThrow(_cursor, "commission");
          final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDeliveryPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryPlace");
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
          final int _cursorIndexOfZone = CursorUtil.getColumnIndexOrThrow(_cursor, "zone");
          final int _cursorIndexOfWoreda = CursorUtil.getColumnIndexOrThrow(_cursor, "woreda");
          final int _cursorIndexOfKebele = CursorUtil.getColumnIndexOrThrow(_cursor, "kebele");
          final int _cursorIndexOfDeliveryDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryDetails");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSignedByBuyer = CursorUtil.getColumnIndexOrThrow(_cursor, "signedByBuyer");
          final int _cursorIndexOfSignedBySupplier = CursorUtil.getColumnIndexOrThrow(_cursor, "signedBySupplier");
          final int _cursorIndexOfSignedByBuyerAt = CursorUtil.getColumnIndexOrThrow(_cursor, "signedByBuyerAt");
          final int _cursorIndexOfSignedBySupplierAt = CursorUtil.getColumnIndexOrThrow(_cursor, "signedBySupplierAt");
          final int _cursorIndexOfAgreementDocumentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "agreementDocumentUrl");
          final int _cursorIndexOfBankLoanRequested = CursorUtil.getColumnIndexOrThrow(_cursor, "bankLoanRequested");
          final int _cursorIndexOfLoanAmountRequested = CursorUtil.getColumnIndexOrThrow(_cursor, "loanAmountRequested");
          final int _cursorIndexOfTelebirrHoldAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "telebirrHoldAmount");
          final int _cursorIndexOfServiceFee = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceFee");
          final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentStatus");
          final int _cursorIndexOfDeliveryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryStatus");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfDelivererId = CursorUtil.getColumnIndexOrThrow(_cursor, "delivererId");
          final int _cursorIndexOfAiAssistedTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "aiAssistedTerms");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfEscrowAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "escrowAmount");
          final int _cursorIndexOfEscrowHoldId = CursorUtil.getColumnIndexOrThrow(_cursor, "escrowHoldId");
          final int _cursorIndexOfEscrowStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "escrowStatus");
          final int _cursorIndexOfQualityRating = CursorUtil.getColumnIndexOrThrow(_cursor, "qualityRating");
          final int _cursorIndexOfDeliveryRating = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryRating");
          final int _cursorIndexOfSupplierRating = CursorUtil.getColumnIndexOrThrow(_cursor, "supplierRating");
          final int _cursorIndexOfBuyerComments = CursorUtil.getColumnIndexOrThrow(_cursor, "buyerComments");
          final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completedAt");
          final int _cursorIndexOfTaxpayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "taxpayerId");
          final int _cursorIndexOfBaseAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "baseAmount");
          final int _cursorIndexOfTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "taxAmount");
          final int _cursorIndexOfWithholdingAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "withholdingAmount");
          final int _cursorIndexOfPlatformFeeRate = CursorUtil.getColumnIndexOrThrow(_cursor, "platformFeeRate");
          final int _cursorIndexOfIsTaxReported = CursorUtil.getColumnIndexOrThrow(_cursor, "isTaxReported");
          final int _cursorIndexOfRenvavexGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "renvavexGroupId");
          final int _cursorIndexOfPriceIncludesDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "priceIncludesDelivery");
          final int _cursorIndexOfInitialPaymentPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "initialPaymentPercent");
          final int _cursorIndexOfDeferredPaymentDays = CursorUtil.getColumnIndexOrThrow(_cursor, "deferredPaymentDays");
          final AgreementEntity _result;
          // Only the first row is read. With no ORDER BY, when the same pair has several
          // agreements, which one is returned is not fixed by this code.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpBuyerId;
            if (_cursor.isNull(_cursorIndexOfBuyerId)) {
              _tmpBuyerId = null;
            } else {
              _tmpBuyerId = _cursor.getString(_cursorIndexOfBuyerId);
            }
            final String _tmpSupplierId;
            if (_cursor.isNull(_cursorIndexOfSupplierId)) {
              _tmpSupplierId = null;
            } else {
              _tmpSupplierId = _cursor.getString(_cursorIndexOfSupplierId);
            }
            final String _tmpProductDetails;
            if (_cursor.isNull(_cursorIndexOfProductDetails)) {
              _tmpProductDetails = null;
            } else {
              _tmpProductDetails = _cursor.getString(_cursorIndexOfProductDetails);
            }
            final int _tmpQuantity;
            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            final String _tmpUnit;
            if (_cursor.isNull(_cursorIndexOfUnit)) {
              _tmpUnit = null;
            } else {
              _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
            }
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            final double _tmpCommission;
            _tmpCommission = _cursor.getDouble(_cursorIndexOfCommission);
            final String _tmpTerms;
            if (_cursor.isNull(_cursorIndexOfTerms)) {
              _tmpTerms = null;
            } else {
              _tmpTerms = _cursor.getString(_cursorIndexOfTerms);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpDeliveryPlace;
            if (_cursor.isNull(_cursorIndexOfDeliveryPlace)) {
              _tmpDeliveryPlace = null;
            } else {
              _tmpDeliveryPlace = _cursor.getString(_cursorIndexOfDeliveryPlace);
            }
            final String _tmpRegion;
            if (_cursor.isNull(_cursorIndexOfRegion)) {
              _tmpRegion = null;
            } else {
              _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
            }
            final String _tmpZone;
            if (_cursor.isNull(_cursorIndexOfZone)) {
              _tmpZone = null;
            } else {
              _tmpZone = _cursor.getString(_cursorIndexOfZone);
            }
            final String _tmpWoreda;
            if (_cursor.isNull(_cursorIndexOfWoreda)) {
              _tmpWoreda = null;
            } else {
              _tmpWoreda = _cursor.getString(_cursorIndexOfWoreda);
            }
            final String _tmpKebele;
            if (_cursor.isNull(_cursorIndexOfKebele)) {
              _tmpKebele = null;
            } else {
              _tmpKebele = _cursor.getString(_cursorIndexOfKebele);
            }
            final String _tmpDeliveryDetails;
            if (_cursor.isNull(_cursorIndexOfDeliveryDetails)) {
              _tmpDeliveryDetails = null;
            } else {
              _tmpDeliveryDetails = _cursor.getString(_cursorIndexOfDeliveryDetails);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final boolean _tmpSignedByBuyer;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSignedByBuyer);
            _tmpSignedByBuyer = __converters.toBoolean(_tmp);
            final boolean _tmpSignedBySupplier;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSignedBySupplier);
            _tmpSignedBySupplier = __converters.toBoolean(_tmp_1);
            final Long _tmpSignedByBuyerAt;
            if (_cursor.isNull(_cursorIndexOfSignedByBuyerAt)) {
              _tmpSignedByBuyerAt = null;
            } else {
              _tmpSignedByBuyerAt = _cursor.getLong(_cursorIndexOfSignedByBuyerAt);
            }
            final Long _tmpSignedBySupplierAt;
            if (_cursor.isNull(_cursorIndexOfSignedBySupplierAt)) {
              _tmpSignedBySupplierAt = null;
            } else {
              _tmpSignedBySupplierAt = _cursor.getLong(_cursorIndexOfSignedBySupplierAt);
            }
            final String _tmpAgreementDocumentUrl;
            if (_cursor.isNull(_cursorIndexOfAgreementDocumentUrl)) {
              _tmpAgreementDocumentUrl = null;
            } else {
              _tmpAgreementDocumentUrl = _cursor.getString(_cursorIndexOfAgreementDocumentUrl);
            }
            final boolean _tmpBankLoanRequested;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfBankLoanRequested);
            _tmpBankLoanRequested = __converters.toBoolean(_tmp_2);
            final Double _tmpLoanAmountRequested;
            if (_cursor.isNull(_cursorIndexOfLoanAmountRequested)) {
              _tmpLoanAmountRequested = null;
            } else {
              _tmpLoanAmountRequested = _cursor.getDouble(_cursorIndexOfLoanAmountRequested);
            }
            final Double _tmpTelebirrHoldAmount;
            if (_cursor.isNull(_cursorIndexOfTelebirrHoldAmount)) {
              _tmpTelebirrHoldAmount = null;
            } else {
              _tmpTelebirrHoldAmount = _cursor.getDouble(_cursorIndexOfTelebirrHoldAmount);
            }
            final Double _tmpServiceFee;
            if (_cursor.isNull(_cursorIndexOfServiceFee)) {
              _tmpServiceFee = null;
            } else {
              _tmpServiceFee = _cursor.getDouble(_cursorIndexOfServiceFee);
            }
            final String _tmpPaymentStatus;
            if (_cursor.isNull(_cursorIndexOfPaymentStatus)) {
              _tmpPaymentStatus = null;
            } else {
              _tmpPaymentStatus = _cursor.getString(_cursorIndexOfPaymentStatus);
            }
            final String _tmpDeliveryStatus;
            if (_cursor.isNull(_cursorIndexOfDeliveryStatus)) {
              _tmpDeliveryStatus = null;
            } else {
              _tmpDeliveryStatus = _cursor.getString(_cursorIndexOfDeliveryStatus);
            }
            final String _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            }
            final String _tmpDelivererId;
            if (_cursor.isNull(_cursorIndexOfDelivererId)) {
              _tmpDelivererId = null;
            } else {
              _tmpDelivererId = _cursor.getString(_cursorIndexOfDelivererId);
            }
            final String _tmpAiAssistedTerms;
            if (_cursor.isNull(_cursorIndexOfAiAssistedTerms)) {
              _tmpAiAssistedTerms = null;
            } else {
              _tmpAiAssistedTerms = _cursor.getString(_cursorIndexOfAiAssistedTerms);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final double _tmpEscrowAmount;
            _tmpEscrowAmount = _cursor.getDouble(_cursorIndexOfEscrowAmount);
            final String _tmpEscrowHoldId;
            if (_cursor.isNull(_cursorIndexOfEscrowHoldId)) {
              _tmpEscrowHoldId = null;
            } else {
              _tmpEscrowHoldId = _cursor.getString(_cursorIndexOfEscrowHoldId);
            }
            final String _tmpEscrowStatus;
            if (_cursor.isNull(_cursorIndexOfEscrowStatus)) {
              _tmpEscrowStatus = null;
            } else {
              _tmpEscrowStatus = _cursor.getString(_cursorIndexOfEscrowStatus);
            }
            final Integer _tmpQualityRating;
            if (_cursor.isNull(_cursorIndexOfQualityRating)) {
              _tmpQualityRating = null;
            } else {
              _tmpQualityRating = _cursor.getInt(_cursorIndexOfQualityRating);
            }
            final Integer _tmpDeliveryRating;
            if (_cursor.isNull(_cursorIndexOfDeliveryRating)) {
              _tmpDeliveryRating = null;
            } else {
              _tmpDeliveryRating = _cursor.getInt(_cursorIndexOfDeliveryRating);
            }
            final Integer _tmpSupplierRating;
            if (_cursor.isNull(_cursorIndexOfSupplierRating)) {
              _tmpSupplierRating = null;
            } else {
              _tmpSupplierRating = _cursor.getInt(_cursorIndexOfSupplierRating);
            }
            final String _tmpBuyerComments;
            if (_cursor.isNull(_cursorIndexOfBuyerComments)) {
              _tmpBuyerComments = null;
            } else {
              _tmpBuyerComments = _cursor.getString(_cursorIndexOfBuyerComments);
            }
            final Long _tmpCompletedAt;
            if (_cursor.isNull(_cursorIndexOfCompletedAt)) {
              _tmpCompletedAt = null;
            } else {
              _tmpCompletedAt = _cursor.getLong(_cursorIndexOfCompletedAt);
            }
            final String _tmpTaxpayerId;
            if (_cursor.isNull(_cursorIndexOfTaxpayerId)) {
              _tmpTaxpayerId = null;
            } else {
              _tmpTaxpayerId = _cursor.getString(_cursorIndexOfTaxpayerId);
            }
            final double _tmpBaseAmount;
            _tmpBaseAmount = _cursor.getDouble(_cursorIndexOfBaseAmount);
            final double _tmpTaxAmount;
            _tmpTaxAmount = _cursor.getDouble(_cursorIndexOfTaxAmount);
            final double _tmpWithholdingAmount;
            _tmpWithholdingAmount = _cursor.getDouble(_cursorIndexOfWithholdingAmount);
            final double _tmpPlatformFeeRate;
            _tmpPlatformFeeRate = _cursor.getDouble(_cursorIndexOfPlatformFeeRate);
            final boolean _tmpIsTaxReported;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsTaxReported);
            _tmpIsTaxReported = __converters.toBoolean(_tmp_3);
            final String _tmpRenvavexGroupId;
            if (_cursor.isNull(_cursorIndexOfRenvavexGroupId)) {
              _tmpRenvavexGroupId = null;
            } else {
              _tmpRenvavexGroupId = _cursor.getString(_cursorIndexOfRenvavexGroupId);
            }
            final boolean _tmpPriceIncludesDelivery;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfPriceIncludesDelivery);
            _tmpPriceIncludesDelivery = __converters.toBoolean(_tmp_4);
            final double _tmpInitialPaymentPercent;
            _tmpInitialPaymentPercent = _cursor.getDouble(_cursorIndexOfInitialPaymentPercent);
            final int _tmpDeferredPaymentDays;
            _tmpDeferredPaymentDays = _cursor.getInt(_cursorIndexOfDeferredPaymentDays);
            _result = new AgreementEntity(_tmpId,_tmpBuyerId,_tmpSupplierId,_tmpProductDetails,_tmpQuantity,_tmpUnit,_tmpCurrency,_tmpAmount,_tmpCommission,_tmpTerms,_tmpType,_tmpDeliveryPlace,_tmpRegion,_tmpZone,_tmpWoreda,_tmpKebele,_tmpDeliveryDetails,_tmpStatus,_tmpSignedByBuyer,_tmpSignedBySupplier,_tmpSignedByBuyerAt,_tmpSignedBySupplierAt,_tmpAgreementDocumentUrl,_tmpBankLoanRequested,_tmpLoanAmountRequested,_tmpTelebirrHoldAmount,_tmpServiceFee,_tmpPaymentStatus,_tmpDeliveryStatus,_tmpProductId,_tmpDelivererId,_tmpAiAssistedTerms,_tmpCreatedAt,_tmpUpdatedAt,_tmpEscrowAmount,_tmpEscrowHoldId,_tmpEscrowStatus,_tmpQualityRating,_tmpDeliveryRating,_tmpSupplierRating,_tmpBuyerComments,_tmpCompletedAt,_tmpTaxpayerId,_tmpBaseAmount,_tmpTaxAmount,_tmpWithholdingAmount,_tmpPlatformFeeRate,_tmpIsTaxReported,_tmpRenvavexGroupId,_tmpPriceIncludesDelivery,_tmpInitialPaymentPercent,_tmpDeferredPaymentDays);
          } else {
            // No agreement between the pair in these roles: null is returned.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The query is released after the single read, as in the other one-shot methods.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns a one-time list of agreements that carry a taxpayer id and are not yet marked as
  // reported. Unlike the Flow readers, it does not update when the table changes later.
  @Override
  public Object getUntaxedAgreements(final Continuation<? super List<AgreementEntity>> $completion) {
    // Rows with a null taxpayerId are left out even when unreported. Rows count as unreported only
    // when the stored value equals 0, the same value the other tax writers compare against.
    final String _sql = "SELECT * FROM agreements WHERE isTaxReported = 0 AND taxpayerId IS NOT NULL";
    // No arguments: the filter values are fixed in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // A suspending one-shot read with cancellation, like getAgreementById. The result is a list
    // that may be empty but is never null.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AgreementEntity>>() {
      @Override
      @NonNull
      public List<AgreementEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBuyerId = CursorUtil.getColumnIndexOrThrow(_cursor, "buyerId");
          final int _cursorIndexOfSupplierId = CursorUtil.getColumnIndexOrThrow(_cursor, "supplierId");
          final int _cursorIndexOfProductDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "productDetails");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfCommission = CursorUtil.getColumnIndexOrThrow(_cursor, "commission");
          final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDeliveryPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryPlace");
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
          final int _cursorIndexOfZone = CursorUtil.getColumnIndexOrThrow(_cursor, "zone");
          final int _cursorIndexOfWoreda = CursorUtil.getColumnIndexOrThrow(_cursor, "woreda");
          final int _cursorIndexOfKebele = CursorUtil.getColumnIndexOrThrow(_cursor, "kebele");
          final int _cursorIndexOfDeliveryDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryDetails");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSignedByBuyer = CursorUtil.getColumnIndexOrThrow(_cursor, "signedByBuyer");
          final int _cursorIndexOfSignedBySupplier = CursorUtil.getColumnIndexOrThrow(_cursor, "signedBySupplier");
          final int _cursorIndexOfSignedByBuyerAt = CursorUtil.getColumnIndexOrThrow(_cursor, "signedByBuyerAt");
          final int _cursorIndexOfSignedBySupplierAt = CursorUtil.getColumnIndexOrThrow(_cursor, "signedBySupplierAt");
          final int _cursorIndexOfAgreementDocumentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "agreementDocumentUrl");
          final int _cursorIndexOfBankLoanRequested = CursorUtil.getColumnIndexOrThrow(_cursor, "bankLoanRequested");
          final int _cursorIndexOfLoanAmountRequested = CursorUtil.getColumnIndexOrThrow(_cursor, "loanAmountRequested");
          final int _cursorIndexOfTelebirrHoldAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "telebirrHoldAmount");
          final int _cursorIndexOfServiceFee = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceFee");
          final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentStatus");
          final int _cursorIndexOfDeliveryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryStatus");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfDelivererId = CursorUtil.getColumnIndexOrThrow(_cursor, "delivererId");
          final int _cursorIndexOfAiAssistedTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "aiAssistedTerms");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfEscrowAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "escrowAmount");
          final int _cursorIndexOfEscrowHoldId = CursorUtil.getColumnIndexOrThrow(_cursor, "escrowHoldId");
          final int _cursorIndexOfEscrowStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "escrowStatus");
          final int _cursorIndexOfQualityRating = CursorUtil.getColumnIndexOrThrow(_cursor, "qualityRating");
          final int _cursorIndexOfDeliveryRating = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryRating");
          final int _cursorIndexOfSupplierRating = CursorUtil.getColumnIndexOrThrow(_cursor, "supplierRating");
          final int _cursorIndexOfBuyerComments = CursorUtil.getColumnIndexOrThrow(_cursor, "buyerComments");
          final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completedAt");
          final int _cursorIndexOfTaxpayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "taxpayerId");
          final int _cursorIndexOfBaseAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "baseAmount");
          final int _cursorIndexOfTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "taxAmount");
          final int _cursorIndexOfWithholdingAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "withholdingAmount");
          final int _cursorIndexOfPlatformFeeRate = CursorUtil.getColumnIndexOrThrow(_cursor, "platformFeeRate");
          final int _cursorIndexOfIsTaxReported = CursorUtil.getColumnIndexOrThrow(_cursor, "isTaxReported");
          final int _cursorIndexOfRenvavexGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "renvavexGroupId");
          final int _cursorIndexOfPriceIncludesDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "priceIncludesDelivery");
          final int _cursorIndexOfInitialPaymentPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "initialPaymentPercent");
          final int _cursorIndexOfDeferredPaymentDays = CursorUtil.getColumnIndexOrThrow(_cursor, "deferredPaymentDays");
          // Sized to the matching row count. After markAsTaxReported or updateTaxInfo with
          // reported true, those rows drop out of the next call's list.
          final List<AgreementEntity> _result = new ArrayList<AgreementEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AgreementEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpBuyerId;
            if (_cursor.isNull(_cursorIndexOfBuyerId)) {
              _tmpBuyerId = null;
            } else {
              _tmpBuyerId = _cursor.getString(_cursorIndexOfBuyerId);
            }
            final String _tmpSupplierId;
            if (_cursor.isNull(_cursorIndexOfSupplierId)) {
              _tmpSupplierId = null;
            } else {
              _tmpSupplierId = _cursor.getString(_cursorIndexOfSupplierId);
            }
            final String _tmpProductDetails;
            if (_cursor.isNull(_cursorIndexOfProductDetails)) {
              _tmpProductDetails = null;
            } else {
              _tmpProductDetails = _cursor.getString(_cursorIndexOfProductDetails);
            }
            final int _tmpQuantity;
            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            final String _tmpUnit;
            if (_cursor.isNull(_cursorIndexOfUnit)) {
              _tmpUnit = null;
            } else {
              _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
            }
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            final double _tmpCommission;
            _tmpCommission = _cursor.getDouble(_cursorIndexOfCommission);
            final String _tmpTerms;
            if (_cursor.isNull(_cursorIndexOfTerms)) {
              _tmpTerms = null;
            } else {
              _tmpTerms = _cursor.getString(_cursorIndexOfTerms);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpDeliveryPlace;
            if (_cursor.isNull(_cursorIndexOfDeliveryPlace)) {
              _tmpDeliveryPlace = null;
            } else {
              _tmpDeliveryPlace = _cursor.getString(_cursorIndexOfDeliveryPlace);
            }
            final String _tmpRegion;
            if (_cursor.isNull(_cursorIndexOfRegion)) {
              _tmpRegion = null;
            } else {
              _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
            }
            final String _tmpZone;
            if (_cursor.isNull(_cursorIndexOfZone)) {
              _tmpZone = null;
            } else {
              _tmpZone = _cursor.getString(_cursorIndexOfZone);
            }
            final String _tmpWoreda;
            if (_cursor.isNull(_cursorIndexOfWoreda)) {
              _tmpWoreda = null;
            } else {
              _tmpWoreda = _cursor.getString(_cursorIndexOfWoreda);
            }
            final String _tmpKebele;
            if (_cursor.isNull(_cursorIndexOfKebele)) {
              _tmpKebele = null;
            } else {
              _tmpKebele = _cursor.getString(_cursorIndexOfKebele);
            }
            final String _tmpDeliveryDetails;
            if (_cursor.isNull(_cursorIndexOfDeliveryDetails)) {
              _tmpDeliveryDetails = null;
            } else {
              _tmpDeliveryDetails = _cursor.getString(_cursorIndexOfDeliveryDetails);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final boolean _tmpSignedByBuyer;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSignedByBuyer);
            _tmpSignedByBuyer = __converters.toBoolean(_tmp);
            final boolean _tmpSignedBySupplier;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSignedBySupplier);
            _tmpSignedBySupplier = __converters.toBoolean(_tmp_1);
            final Long _tmpSignedByBuyerAt;
            if (_cursor.isNull(_cursorIndexOfSignedByBuyerAt)) {
              _tmpSignedByBuyerAt = null;
            } else {
              _tmpSignedByBuyerAt = _cursor.getLong(_cursorIndexOfSignedByBuyerAt);
            }
            final Long _tmpSignedBySupplierAt;
            if (_cursor.isNull(_cursorIndexOfSignedBySupplierAt)) {
              _tmpSignedBySupplierAt = null;
            } else {
              _tmpSignedBySupplierAt = _cursor.getLong(_cursorIndexOfSignedBySupplierAt);
            }
            final String _tmpAgreementDocumentUrl;
            if (_cursor.isNull(_cursorIndexOfAgreementDocumentUrl)) {
              _tmpAgreementDocumentUrl = null;
            } else {
              _tmpAgreementDocumentUrl = _cursor.getString(_cursorIndexOfAgreementDocumentUrl);
            }
            final boolean _tmpBankLoanRequested;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfBankLoanRequested);
            _tmpBankLoanRequested = __converters.toBoolean(_tmp_2);
            final Double _tmpLoanAmountRequested;
            if (_cursor.isNull(_cursorIndexOfLoanAmountRequested)) {
              _tmpLoanAmountRequested = null;
            } else {
              _tmpLoanAmountRequested = _cursor.getDouble(_cursorIndexOfLoanAmountRequested);
            }
            final Double _tmpTelebirrHoldAmount;
            if (_cursor.isNull(_cursorIndexOfTelebirrHoldAmount)) {
              _tmpTelebirrHoldAmount = null;
            } else {
              _tmpTelebirrHoldAmount = _cursor.getDouble(_cursorIndexOfTelebirrHoldAmount);
            }
            final Double _tmpServiceFee;
            if (_cursor.isNull(_cursorIndexOfServiceFee)) {
              _tmpServiceFee = null;
            } else {
              _tmpServiceFee = _cursor.getDouble(_cursorIndexOfServiceFee);
            }
            final String _tmpPaymentStatus;
            if (_cursor.isNull(_cursorIndexOfPaymentStatus)) {
              _tmpPaymentStatus = null;
            } else {
              _tmpPaymentStatus = _cursor.getString(_cursorIndexOfPaymentStatus);
            }
            final String _tmpDeliveryStatus;
            if (_cursor.isNull(_cursorIndexOfDeliveryStatus)) {
              _tmpDeliveryStatus = null;
            } else {
              _tmpDeliveryStatus = _cursor.getString(_cursorIndexOfDeliveryStatus);
            }
            final String _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            }
            final String _tmpDelivererId;
            if (_cursor.isNull(_cursorIndexOfDelivererId)) {
              _tmpDelivererId = null;
            } else {
              _tmpDelivererId = _cursor.getString(_cursorIndexOfDelivererId);
            }
            final String _tmpAiAssistedTerms;
            if (_cursor.isNull(_cursorIndexOfAiAssistedTerms)) {
              _tmpAiAssistedTerms = null;
            } else {
              _tmpAiAssistedTerms = _cursor.getString(_cursorIndexOfAiAssistedTerms);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final double _tmpEscrowAmount;
            _tmpEscrowAmount = _cursor.getDouble(_cursorIndexOfEscrowAmount);
            final String _tmpEscrowHoldId;
            if (_cursor.isNull(_cursorIndexOfEscrowHoldId)) {
              _tmpEscrowHoldId = null;
            } else {
              _tmpEscrowHoldId = _cursor.getString(_cursorIndexOfEscrowHoldId);
            }
            final String _tmpEscrowStatus;
            if (_cursor.isNull(_cursorIndexOfEscrowStatus)) {
              _tmpEscrowStatus = null;
            } else {
              _tmpEscrowStatus = _cursor.getString(_cursorIndexOfEscrowStatus);
            }
            final Integer _tmpQualityRating;
            if (_cursor.isNull(_cursorIndexOfQualityRating)) {
              _tmpQualityRating = null;
            } else {
              _tmpQualityRating = _cursor.getInt(_cursorIndexOfQualityRating);
            }
            final Integer _tmpDeliveryRating;
            if (_cursor.isNull(_cursorIndexOfDeliveryRating)) {
              _tmpDeliveryRating = null;
            } else {
              _tmpDeliveryRating = _cursor.getInt(_cursorIndexOfDeliveryRating);
            }
            final Integer _tmpSupplierRating;
            if (_cursor.isNull(_cursorIndexOfSupplierRating)) {
              _tmpSupplierRating = null;
            } else {
              _tmpSupplierRating = _cursor.getInt(_cursorIndexOfSupplierRating);
            }
            final String _tmpBuyerComments;
            if (_cursor.isNull(_cursorIndexOfBuyerComments)) {
              _tmpBuyerComments = null;
            } else {
              _tmpBuyerComments = _cursor.getString(_cursorIndexOfBuyerComments);
            }
            final Long _tmpCompletedAt;
            if (_cursor.isNull(_cursorIndexOfCompletedAt)) {
              _tmpCompletedAt = null;
            } else {
              _tmpCompletedAt = _cursor.getLong(_cursorIndexOfCompletedAt);
            }
            final String _tmpTaxpayerId;
            if (_cursor.isNull(_cursorIndexOfTaxpayerId)) {
              _tmpTaxpayerId = null;
            } else {
              _tmpTaxpayerId = _cursor.getString(_cursorIndexOfTaxpayerId);
            }
            final double _tmpBaseAmount;
            _tmpBaseAmount = _cursor.getDouble(_cursorIndexOfBaseAmount);
            final double _tmpTaxAmount;
            _tmpTaxAmount = _cursor.getDouble(_cursorIndexOfTaxAmount);
            final double _tmpWithholdingAmount;
            _tmpWithholdingAmount = _cursor.getDouble(_cursorIndexOfWithholdingAmount);
            final double _tmpPlatformFeeRate;
            _tmpPlatformFeeRate = _cursor.getDouble(_cursorIndexOfPlatformFeeRate);
            final boolean _tmpIsTaxReported;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsTaxReported);
            _tmpIsTaxReported = __converters.toBoolean(_tmp_3);
            final String _tmpRenvavexGroupId;
            if (_cursor.isNull(_cursorIndexOfRenvavexGroupId)) {
              _tmpRenvavexGroupId = null;
            } else {
              _tmpRenvavexGroupId = _cursor.getString(_cursorIndexOfRenvavexGroupId);
            }
            final boolean _tmpPriceIncludesDelivery;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfPriceIncludesDelivery);
            _tmpPriceIncludesDelivery = __converters.toBoolean(_tmp_4);
            final double _tmpInitialPaymentPercent;
            _tmpInitialPaymentPercent = _cursor.getDouble(_cursorIndexOfInitialPaymentPercent);
            final int _tmpDeferredPaymentDays;
            _tmpDeferredPaymentDays = _cursor.getInt(_cursorIndexOfDeferredPaymentDays);
            _item = new AgreementEntity(_tmpId,_tmpBuyerId,_tmpSupplierId,_tmpProductDetails,_tmpQuantity,_tmpUnit,_tmpCurrency,_tmpAmount,_tmpCommission,_tmpTerms,_tmpType,_tmpDeliveryPlace,_tmpRegion,_tmpZone,_tmpWoreda,_tmpKebele,_tmpDeliveryDetails,_tmpStatus,_tmpSignedByBuyer,_tmpSignedBySupplier,_tmpSignedByBuyerAt,_tmpSignedBySupplierAt,_tmpAgreementDocumentUrl,_tmpBankLoanRequested,_tmpLoanAmountRequested,_tmpTelebirrHoldAmount,_tmpServiceFee,_tmpPaymentStatus,_tmpDeliveryStatus,_tmpProductId,_tmpDelivererId,_tmpAiAssistedTerms,_tmpCreatedAt,_tmpUpdatedAt,_tmpEscrowAmount,_tmpEscrowHoldId,_tmpEscrowStatus,_tmpQualityRating,_tmpDeliveryRating,_tmpSupplierRating,_tmpBuyerComments,_tmpCompletedAt,_tmpTaxpayerId,_tmpBaseAmount,_tmpTaxAmount,_tmpWithholdingAmount,_tmpPlatformFeeRate,_tmpIsTaxReported,_tmpRenvavexGroupId,_tmpPriceIncludesDelivery,_tmpInitialPaymentPercent,_tmpDeferredPaymentDays);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Released after one use, since each call builds a new list from a newly acquired query.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Tells Room which converters it must supply from outside when the DAO is built. The list is
  // empty, because the one converter this class uses is created in its own field initializer.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
