/*
 * Converts app model objects, lists and integer-keyed maps to and from JSON strings through Moshi
 * adapters. Each public static method goes through the private INSTANCE to a getter, which reads a
 * Lazy field; the Lazy's lambda calls a create method that builds the adapter from the shared
 * Moshi in moshiLazy, itself taken from the application's Moshi holder. Neither that Moshi lookup
 * nor any adapter is made until a conversion of that type is first called, and afterwards the same
 * adapter is reused. The fromJson methods pass Moshi's IOException on unwrapped through
 * sneakyThrow.
 */
package app.json;

import com.mibeno.footballforschools.FifaApplication;
import com.mibeno.footballforschools.data.model.content.DescriptionData;
import com.mibeno.footballforschools.data.model.content.DownloadStatus;
import com.mibeno.footballforschools.data.model.content.DurationData;
import com.mibeno.footballforschools.data.model.content.EquipmentTypeData;
import com.mibeno.footballforschools.data.model.content.StepData;
import com.mibeno.footballforschools.data.model.ppf.AgeGroupType;
import com.mibeno.footballforschools.data.model.ppf.AverageSpaceType;
import com.mibeno.footballforschools.data.model.ppf.BallsCountType;
import com.mibeno.footballforschools.data.model.ppf.KidsCountType;
import com.mibeno.footballforschools.data.model.ppf.SessionDataPpf;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class JsonAdapters {

  /**
   * The only instance; the static methods need it to reach the private getters, and the create
   * methods use it to reach getMoshi.
   */
  public static final JsonAdapters INSTANCE;
  private static final Lazy moshiLazy;

  /**
   * Each field holds a Kotlin Lazy rather than the adapter itself. LazyKt.lazy with no mode
   * argument is synchronized, so threads racing on a first call still end up sharing one adapter.
   */
  private static final Lazy ageGroupAdapterLazy;
  private static final Lazy kidsCountAdapterLazy;
  private static final Lazy averageSpaceAdapterLazy;
  private static final Lazy ballsCountAdapterLazy;
  private static final Lazy durationAdapterLazy;
  private static final Lazy stringListAdapterLazy;
  private static final Lazy stepListAdapterLazy;
  private static final Lazy descriptionListAdapterLazy;
  private static final Lazy equipmentListAdapterLazy;
  private static final Lazy downloadStatusAdapterLazy;
  private static final Lazy sessionListAdapterLazy;
  private static final Lazy stringMapAdapterLazy;
  private static final Lazy nestedMapAdapterLazy;
  private static final Lazy doubleNestedMapAdapterLazy;
  private static final Lazy listMapAdapterLazy;

  static {
    // INSTANCE is assigned first. The lambdas below are only stored here and run on the first
    // getValue, after this block has finished, so the create methods find INSTANCE set.
    INSTANCE = new JsonAdapters();
    moshiLazy = LazyKt.lazy(() -> createMoshi());
    ageGroupAdapterLazy = LazyKt.lazy(() -> createAgeGroupAdapter());
    kidsCountAdapterLazy = LazyKt.lazy(() -> createKidsCountAdapter());
    averageSpaceAdapterLazy = LazyKt.lazy(() -> createAverageSpaceAdapter());
    ballsCountAdapterLazy = LazyKt.lazy(() -> createBallsCountAdapter());
    durationAdapterLazy = LazyKt.lazy(() -> createDurationAdapter());
    stringListAdapterLazy = LazyKt.lazy(() -> createStringListAdapter());
    stepListAdapterLazy = LazyKt.lazy(() -> createStepListAdapter());
    descriptionListAdapterLazy = LazyKt.lazy(() -> createDescriptionListAdapter());
    equipmentListAdapterLazy = LazyKt.lazy(() -> createEquipmentListAdapter());
    downloadStatusAdapterLazy = LazyKt.lazy(() -> createDownloadStatusAdapter());
    sessionListAdapterLazy = LazyKt.lazy(() -> createSessionListAdapter());
    stringMapAdapterLazy = LazyKt.lazy(() -> createStringMapAdapter());
    nestedMapAdapterLazy = LazyKt.lazy(() -> createNestedMapAdapter());
    doubleNestedMapAdapterLazy = LazyKt.lazy(() -> createDoubleNestedMapAdapter());
    listMapAdapterLazy = LazyKt.lazy(() -> createListMapAdapter());
  }

  private JsonAdapters() {
    // this class is not instantiable
  }

  /**
   * Moshi's toJson(value) declares no checked exception, so the writing methods need no catch,
   * unlike the fromJson methods.
   */
  public static final String downloadStatusToJson(DownloadStatus downloadStatus) {
    return JsonAdapters.INSTANCE.getDownloadStatusAdapter().toJson(downloadStatus);
  }

  public static final String durationToJson(DurationData durationData) {
    return JsonAdapters.INSTANCE.getDurationAdapter().toJson(durationData);
  }

  public static final String equipmentListToJson(List<EquipmentTypeData> list) {
    return JsonAdapters.INSTANCE.getEquipmentListAdapter().toJson(list);
  }

  /**
   * Moshi writes map keys as JSON object names, so an Integer key 7 comes out as the string "7".
   */
  public static final String nestedMapToJson(Map<Integer, Map<String, String>> map) {
    return JsonAdapters.INSTANCE.getNestedMapAdapter().toJson(map);
  }

  /**
   * Both map levels have Integer keys, so {1={2=a}} is written as {"1":{"2":"a"}}.
   */
  public static final String doubleNestedMapToJson(Map<Integer, Map<Integer, String>> map) {
    return JsonAdapters.INSTANCE.getDoubleNestedMapAdapter().toJson(map);
  }

  /**
   * The key turns into a name and the list stays a JSON array: {1=[2, 3]} becomes {"1":[2,3]}.
   */
  public static final String listMapToJson(Map<Integer, List<Integer>> map) {
    return JsonAdapters.INSTANCE.getListMapAdapter().toJson(map);
  }

  public static final String stringMapToJson(Map<Integer, String> map) {
    return JsonAdapters.INSTANCE.getStringMapAdapter().toJson(map);
  }

  public static final String kidsCountToJson(KidsCountType kidsCountType) {
    return JsonAdapters.INSTANCE.getKidsCountAdapter().toJson(kidsCountType);
  }

  public static final String sessionListToJson(List<SessionDataPpf> list) {
    return JsonAdapters.INSTANCE.getSessionListAdapter().toJson(list);
  }

  public static final String stepListToJson(List<StepData> list) {
    return JsonAdapters.INSTANCE.getStepListAdapter().toJson(list);
  }

  /**
   * The Lazy returns Object, so this cast is unchecked; it must agree with the Type built in the
   * matching create method, or a wrong type surfaces only where a value is used.
   */
  private final JsonAdapter<AgeGroupType> getAgeGroupAdapter() {
    return (JsonAdapter<AgeGroupType>) ageGroupAdapterLazy.getValue();
  }

  private final JsonAdapter<AverageSpaceType> getAverageSpaceAdapter() {
    return (JsonAdapter<AverageSpaceType>) averageSpaceAdapterLazy.getValue();
  }

  private final JsonAdapter<BallsCountType> getBallsCountAdapter() {
    return (JsonAdapter<BallsCountType>) ballsCountAdapterLazy.getValue();
  }

  private final JsonAdapter<DownloadStatus> getDownloadStatusAdapter() {
    return (JsonAdapter<DownloadStatus>) downloadStatusAdapterLazy.getValue();
  }

  private final JsonAdapter<DurationData> getDurationAdapter() {
    return (JsonAdapter<DurationData>) durationAdapterLazy.getValue();
  }

  private final JsonAdapter<List<EquipmentTypeData>> getEquipmentListAdapter() {
    return (JsonAdapter<List<EquipmentTypeData>>) equipmentListAdapterLazy.getValue();
  }

  private final JsonAdapter<Map<Integer, Map<String, String>>> getNestedMapAdapter() {
    return (JsonAdapter<Map<Integer, Map<String, String>>>) nestedMapAdapterLazy.getValue();
  }

  private final JsonAdapter<Map<Integer, Map<Integer, String>>>
  getDoubleNestedMapAdapter() {
    return (JsonAdapter<Map<Integer, Map<Integer, String>>>) doubleNestedMapAdapterLazy.getValue();
  }

  private final JsonAdapter<Map<Integer, List<Integer>>> getListMapAdapter() {
    return (JsonAdapter<Map<Integer, List<Integer>>>) listMapAdapterLazy.getValue();
  }

  private final JsonAdapter<Map<Integer, String>> getStringMapAdapter() {
    return (JsonAdapter<Map<Integer, String>>) stringMapAdapterLazy.getValue();
  }

  private final JsonAdapter<KidsCountType> getKidsCountAdapter() {
    return (JsonAdapter<KidsCountType>) kidsCountAdapterLazy.getValue();
  }

  /**
   * moshiLazy is static; reading it through this gives the same shared Moshi.
   */
  private final Moshi getMoshi() {
    return (Moshi) this.moshiLazy.getValue();
  }

  private final JsonAdapter<List<SessionDataPpf>> getSessionListAdapter() {
    return (JsonAdapter<List<SessionDataPpf>>) sessionListAdapterLazy.getValue();
  }

  private final JsonAdapter<List<StepData>> getStepListAdapter() {
    return (JsonAdapter<List<StepData>>) stepListAdapterLazy.getValue();
  }

  /**
   * Taken from the application holder on the first adapter request, so that holder must be able to
   * supply a Moshi by then.
   */
  private static final Moshi createMoshi() {
    return FifaApplication.MoshiHolder.INSTANCE.getMoshi();
  }

  private static final JsonAdapter createAgeGroupAdapter() {
    // Moshi.adapter(Class) looks up or builds an adapter for a plain class; the Lazy keeps the
    // result so the lookup runs once.
    return JsonAdapters.INSTANCE.getMoshi().adapter(AgeGroupType.class);
  }

  private static final JsonAdapter createKidsCountAdapter() {
    return JsonAdapters.INSTANCE.getMoshi().adapter(KidsCountType.class);
  }

  private static final JsonAdapter createAverageSpaceAdapter() {
    return JsonAdapters.INSTANCE.getMoshi().adapter(AverageSpaceType.class);
  }

  private static final JsonAdapter createBallsCountAdapter() {
    return JsonAdapters.INSTANCE.getMoshi().adapter(BallsCountType.class);
  }

  private static final JsonAdapter createDurationAdapter() {
    return JsonAdapters.INSTANCE.getMoshi().adapter(DurationData.class);
  }

  private static final JsonAdapter createStringListAdapter() {
    Moshi moshi = JsonAdapters.INSTANCE.getMoshi();
    // Types.newParameterizedType supplies the element type that List<String>.class cannot express;
    // Moshi needs it to pick the element adapter.
    Type type = Types.newParameterizedType(List.class, new Type[]{String.class});

    return moshi.adapter(type);
  }

  private static final JsonAdapter createStepListAdapter() {
    Moshi moshi = JsonAdapters.INSTANCE.getMoshi();
    // With a raw List.class the elements would come back as untyped JSON values instead of
    // StepData objects.
    Type type = Types.newParameterizedType(List.class, new Type[]{StepData.class});

    return moshi.adapter(type);
  }

  private static final JsonAdapter createDescriptionListAdapter() {
    Moshi moshi = JsonAdapters.INSTANCE.getMoshi();
    Type type = Types.newParameterizedType(List.class, new Type[]{DescriptionData.class});

    return moshi.adapter(type);
  }

  private static final JsonAdapter createEquipmentListAdapter() {
    Moshi moshi = JsonAdapters.INSTANCE.getMoshi();
    Type type = Types.newParameterizedType(List.class, new Type[]{EquipmentTypeData.class});

    return moshi.adapter(type);
  }

  private static final JsonAdapter createDownloadStatusAdapter() {
    return JsonAdapters.INSTANCE.getMoshi().adapter(DownloadStatus.class);
  }

  private static final JsonAdapter createSessionListAdapter() {
    Moshi moshi = JsonAdapters.INSTANCE.getMoshi();
    Type type = Types.newParameterizedType(List.class, new Type[]{SessionDataPpf.class});

    return moshi.adapter(type);
  }

  private static final JsonAdapter createStringMapAdapter() {
    Moshi moshi = JsonAdapters.INSTANCE.getMoshi();
    // On reading, each object name is promoted back to a value and parsed by the Integer adapter,
    // so "5" becomes the key 5.
    Type type = Types.newParameterizedType(Map.class, new Type[]{Integer.class, String.class});

    return moshi.adapter(type);
  }

  private static final JsonAdapter createNestedMapAdapter() {
    Moshi moshi = JsonAdapters.INSTANCE.getMoshi();
    // The inner map is fully typed, so its keys and values come back as strings.
    Type type = Types.newParameterizedType(Map.class, new Type[]{Integer.class,
        Types.newParameterizedType(Map.class, String.class, String.class)});

    return moshi.adapter(type);
  }

  private static final JsonAdapter createDoubleNestedMapAdapter() {
    Moshi moshi = JsonAdapters.INSTANCE.getMoshi();
    // Both key levels are parsed back from names to Integer, unlike the String inner keys of the
    // nested map adapter.
    Type type = Types.newParameterizedType(Map.class, new Type[]{Integer.class,
        Types.newParameterizedType(Map.class, Integer.class, String.class)});

    return moshi.adapter(type);
  }

  private static final JsonAdapter createListMapAdapter() {
    Moshi moshi = JsonAdapters.INSTANCE.getMoshi();
    // The inner list is typed, so [1, 2] reads back as the integers 1 and 2.
    Type type = Types.newParameterizedType(Map.class, new Type[]{Integer.class,
        Types.newParameterizedType(List.class, Integer.class)});

    return moshi.adapter(type);
  }

  /**
   * Malformed JSON makes fromJson throw an IOException; the catch hands that same exception to
   * sneakyThrow, which rethrows it unwrapped although this method declares no throws. A caller
   * cannot write catch (IOException) around a call, since Java rejects catching a checked
   * exception the try body does not declare; catch Exception instead.
   */
  public static final AgeGroupType ageGroupFromJson(String value) {
    try {
      return JsonAdapters.INSTANCE.getAgeGroupAdapter().fromJson(value);
    } catch (IOException e) {
      throw sneakyThrow(e);
    }
  }

  public static final String ageGroupToJson(AgeGroupType ageGroupType) {
    return JsonAdapters.INSTANCE.getAgeGroupAdapter().toJson(ageGroupType);
  }

  public static final AverageSpaceType averageSpaceFromJson(String value) {
    try {
      return JsonAdapters.INSTANCE.getAverageSpaceAdapter().fromJson(value);
    } catch (IOException e) {
      throw sneakyThrow(e);
    }
  }

  public static final String averageSpaceToJson(AverageSpaceType averageSpaceType) {
    return JsonAdapters.INSTANCE.getAverageSpaceAdapter().toJson(averageSpaceType);
  }

  public static final BallsCountType ballsCountFromJson(String value) {
    try {
      return JsonAdapters.INSTANCE.getBallsCountAdapter().fromJson(value);
    } catch (IOException e) {
      throw sneakyThrow(e);
    }
  }

  public static final String ballsCountToJson(BallsCountType ballsCountType) {
    return JsonAdapters.INSTANCE.getBallsCountAdapter().toJson(ballsCountType);
  }

  /**
   * The fromJson methods that follow keep the same pattern: the adapter is created on the first
   * call, and a parse IOException escapes unwrapped.
   */
  public static final DownloadStatus downloadStatusFromJson(String value) {
    try {
      return JsonAdapters.INSTANCE.getDownloadStatusAdapter().fromJson(value);
    } catch (IOException e) {
      throw sneakyThrow(e);
    }
  }

  public static final DurationData durationFromJson(String value) {
    try {
      return JsonAdapters.INSTANCE.getDurationAdapter().fromJson(value);
    } catch (IOException e) {
      throw sneakyThrow(e);
    }
  }

  public static final List<EquipmentTypeData> equipmentListFromJson(String value) {
    try {
      return JsonAdapters.INSTANCE.getEquipmentListAdapter().fromJson(value);
    } catch (IOException e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * {"3":{"a":"b"}} reads back as a map from Integer 3 to a map from "a" to "b".
   */
  public static final Map<Integer, Map<String, String>> nestedMapFromJson(String value) {
    try {
      return JsonAdapters.INSTANCE.getNestedMapAdapter().fromJson(value);
    } catch (IOException e) {
      throw sneakyThrow(e);
    }
  }

  public static final Map<Integer, Map<Integer, String>> doubleNestedMapFromJson(String value) {
    try {
      return JsonAdapters.INSTANCE.getDoubleNestedMapAdapter().fromJson(value);
    } catch (IOException e) {
      throw sneakyThrow(e);
    }
  }

  public static final Map<Integer, List<Integer>> listMapFromJson(String value) {
    try {
      return JsonAdapters.INSTANCE.getListMapAdapter().fromJson(value);
    } catch (IOException e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * {"4":"x"} reads back as a map holding Integer 4 mapped to "x"; a name that is not an integer
   * makes the read fail.
   */
  public static final Map<Integer, String> stringMapFromJson(String value) {
    try {
      return JsonAdapters.INSTANCE.getStringMapAdapter().fromJson(value);
    } catch (IOException e) {
      throw sneakyThrow(e);
    }
  }

  public static final KidsCountType kidsCountFromJson(String value) {
    try {
      return JsonAdapters.INSTANCE.getKidsCountAdapter().fromJson(value);
    } catch (IOException e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * The element type SessionDataPpf comes from the Type built in createSessionListAdapter, so each
   * JSON array entry is read as that class.
   */
  public static final List<SessionDataPpf> sessionListFromJson(String value) {
    try {
      return JsonAdapters.INSTANCE.getSessionListAdapter().fromJson(value);
    } catch (IOException e) {
      throw sneakyThrow(e);
    }
  }

  public static final List<StepData> stepListFromJson(String value) {
    try {
      return JsonAdapters.INSTANCE.getStepListAdapter().fromJson(value);
    } catch (IOException e) {
      throw sneakyThrow(e);
    }
  }

  // Rethrows a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The method never returns; the RuntimeException return type lets callers write throw
    // sneakyThrow(e), so Java treats the catch block as ending and needs no return after it. T is
    // inferred as RuntimeException at each call, so no throws clause is demanded.
    throw (T) thrown;
  }
}
