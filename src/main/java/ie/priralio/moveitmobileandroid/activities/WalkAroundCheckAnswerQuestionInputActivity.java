/*
 * Shows one free-text question from a walk-around check attempt, records the typed answer, and
 * decides whether the answer raises an issue. onResume reads the attempt and assigned-question IDs
 * from the launching intent's bundles and loads the attempt, the question and its display strings.
 * It then builds or loads the answer, wires the views in declareFields and fills them in
 * updateFields; each step reads fields the one before it set. Pressing the positive button
 * compares the answer with the expected one, may demand a photo, saves, and then either leaves the
 * screen or asks for a note. When the attempt is COMPLETED the screen is view-only. A receiver
 * starts a sync when connectivity returns and goes to login when a log-off broadcast arrives.
 */
package ie.priralio.moveitmobileandroid.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.rollbar.android.Rollbar;

import ie.priralio.moveitmobileandroid.R;
import ie.priralio.moveitmobileandroid.activities.navigation.Navigation;
import ie.priralio.moveitmobileandroid.config.CommonMethods;
import ie.priralio.moveitmobileandroid.config.Connectivity;
import ie.priralio.moveitmobileandroid.config.CustomAppLogging;
import ie.priralio.moveitmobileandroid.config.DefaultValues;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_ACTIVITY;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_ANDROID_INPUT_TYPE;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_BOOLEAN;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_IMAGE_TYPE;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_REQUIRED_OPTION;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_SYNC_STATUS;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_SYNC_TASK;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_WALKAROUNDCHECK_QUESTION_TYPE;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_WALKAROUNDCHECK_STATUS;
import ie.priralio.moveitmobileandroid.data.dao.Image;
import ie.priralio.moveitmobileandroid.data.dao.User;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAnswer_Input;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAssignedQuestion;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAttempt;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckQuestion_Input;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckString;
import ie.priralio.moveitmobileandroid.data.database.DatabaseOpenDatabaseHelper;
import ie.priralio.moveitmobileandroid.services.SyncService;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Handles the navigation drawer's item taps itself through onNavigationItemSelected.
 */
public class WalkAroundCheckAnswerQuestionInputActivity extends AppCompatActivity
    implements NavigationView.OnNavigationItemSelectedListener
{
  /**
   * Reloaded in onResume from the last logged-in user; a fresh answer takes its user and company
   * IDs from it, and the call-office action receives it.
   */
  private User user;
  
  /**
   * Set by setWalkAroundCheckAnswerQuestionValues from the attempt's local ID; its status
   * (COMPLETED or not) decides whether the screen can be edited.
   */
  private WalkAroundCheckAttempt walkAroundCheckAttempt;
  private WalkAroundCheckAssignedQuestion walkAroundCheckAssignedQuestion;
  /**
   * Holds the question's expected answer, its required-input and required-photo flags, its Android
   * input type and the parent IDs of its title, message and positive strings.
   */
  private WalkAroundCheckQuestion_Input walkAroundCheckQuestion_Input;
  /**
   * Either the stored answer for this attempt and question or a fresh unsaved one; the positive
   * button rebuilds it on each press.
   */
  private WalkAroundCheckAnswer_Input walkAroundCheckAnswer_Input;
  /**
   * Set only by questionAnsweredCorrectly; while false, onBackPressed opens the create activity
   * before this screen finishes.
   */
  private boolean questionAnswered = false;
  
  /**
   * Images of type WAC_QUESTION_ASSOCIATED_IMAGE for this attempt and question; null until
   * declareFields loads it, so the fab check in onResume must run after declareFields.
   */
  private List<Image> listOfWAC_QUESTION_ASSOCIATED_IMAGEs;
  
  /**
   * Keyed by string parent ID, filled for the attempt's language; a missing key gives null, and
   * the code shows "Error!!" in its place.
   */
  private HashMap<Long, WalkAroundCheckString> mapOfWalkAroundCheckStrings;
  
  
  private Bundle walkAroundCheckBundle;
  private Bundle walkAroundCheckAnswerQuestionBundle;
  /**
   * autoRun, readOnly and enumActivity come from walkAroundCheckBundle and are passed on to every
   * navigation call, so the screens this one opens receive the same values.
   */
  private boolean autoRun;
  private boolean readOnly;
  private ENUM_ACTIVITY enumActivity;
  
  
  private TextView textViewWalkAroundCheckAnswerQuestionTitle;
  private TextView textViewWalkAroundCheckAnswerQuestionMessage;
  private EditText editViewWalkAroundCheckAnswerQuestion;
  private Button buttonWalkAroundCheckAnswerQuestionPositive;
  private Button buttonWalkAroundCheckAnswerQuestionTakePicture;
  private Button buttonWalkAroundCheckAnswerQuestionAttachFromGallery;
  
  private FloatingActionButton fab;
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    super.setContentView(R.layout.activity_walkaroundcheckanswerinput);
    // A null savedInstanceState is logged as the text "null" so that toString is never called on
    // null.
    CustomAppLogging.i(getClass().getName()," onCreate() savedInstanceState["+(savedInstanceState!=null?savedInstanceState.toString():"null")+"]");
    Rollbar.init(this, "YOUR_ROLLBAR_ACCESS_TOKEN", "production");
    
    this.getSharedPreferences("shareddata", Context.MODE_PRIVATE);
    
    // Only the user and walkAroundCheckBundle are read back here; onResume then reloads everything
    // from the intent and the database.
    if(savedInstanceState != null)
    {
      user = (User) savedInstanceState.getSerializable("user");
      
      walkAroundCheckBundle = savedInstanceState.getBundle("walkAroundCheckBundle");
    }
    
    NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
    navigationView.setNavigationItemSelectedListener(this);
    
    
    
    fab = (FloatingActionButton) findViewById(R.id.fab);
    
    
  }
  
  /**
   * Writes the current state into the bundle under fixed keys; the three booleans and enum come
   * from the launching bundle, and the entities are stored as Serializable.
   */
  @Override
  public void onSaveInstanceState(Bundle savedInstanceState)
  {
    super.onSaveInstanceState(savedInstanceState);
    savedInstanceState.putSerializable("user",user);
    savedInstanceState.putBundle("walkAroundCheckBundle",walkAroundCheckBundle);
    savedInstanceState.putBundle("walkAroundCheckAnswerQuestionBundle",walkAroundCheckAnswerQuestionBundle);
    savedInstanceState.putBoolean("autoRun",autoRun);
    savedInstanceState.putBoolean("readOnly",readOnly);
    savedInstanceState.putInt("activity",enumActivity.getValue());
    savedInstanceState.putSerializable("walkAroundCheckAttempt",walkAroundCheckAttempt);
    savedInstanceState.putSerializable("walkAroundCheckAssignedQuestion",walkAroundCheckAssignedQuestion);
    savedInstanceState.putSerializable("walkAroundCheckQuestion_Input",walkAroundCheckQuestion_Input);
    savedInstanceState.putSerializable("walkAroundCheckAnswer_Input",walkAroundCheckAnswer_Input);
    
    savedInstanceState.putSerializable("mapOfWalkAroundCheckStrings",mapOfWalkAroundCheckStrings);
    // super is called first
  }
  
  
  
  @Override
  protected void onResume()
  {
    super.onResume();
    // The same receiver is registered for three filters, so onReceive tells them apart by action;
    // onPause removes all three.
    registerReceiver(broadcastReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    IntentFilter mIntentFilterSyncAction = new IntentFilter();
    mIntentFilterSyncAction.addAction("ie.priralio.moveitmobileandroid.BROADCAST_SYNC_ACTION");
    mIntentFilterSyncAction.addCategory(Intent.CATEGORY_DEFAULT);
    registerReceiver(broadcastReceiver, mIntentFilterSyncAction);
  
    IntentFilter mIntentFilterLogOff = new IntentFilter();
    mIntentFilterLogOff.addAction("ie.priralio.moveitmobileandroid.BROADCAST_LOGOFF");
    registerReceiver(broadcastReceiver, mIntentFilterLogOff);
    
    try
    {
      // The user is reloaded on every resume, and populateWalkAroundCheckAnswers_Input needs it to
      // create a fresh answer.
      user = DatabaseOpenDatabaseHelper.getDataBase(getApplicationContext()).getLastLoggedInUser();
      walkAroundCheckBundle = getIntent().getExtras().getBundle("walkAroundCheckBundle");
      walkAroundCheckAnswerQuestionBundle = getIntent().getExtras().getBundle("walkAroundCheckBundleAnswerQuestion");
      
      // Without both bundles nothing is loaded; the code after this block then fails on the null
      // attempt, and the catch below logs it.
      if ((walkAroundCheckBundle != null) &&(walkAroundCheckAnswerQuestionBundle != null) )
      {
        // Bundle getters return 0 or false for absent keys, so a missing "_id" looks up local ID 0
        // and a missing "readonly" counts as editable.
        Long walkAroundCheckAttemptLocalID = getIntent().getBundleExtra("walkAroundCheckBundle").getLong("_id");
        Long walkAroundCheckAssignedQuestionsID = getIntent().getBundleExtra("walkAroundCheckBundleAnswerQuestion").getLong("assignedQuestionID");
        this.readOnly = getIntent().getBundleExtra("walkAroundCheckBundle").getBoolean("readonly");
        this.autoRun = getIntent().getBundleExtra("walkAroundCheckBundle").getBoolean("autorun");
        // The stored int is an index into the enum's declared order: 0 selects the first constant,
        // and an index past the end throws and is caught below.
        this.enumActivity = ENUM_ACTIVITY.values()[getIntent().getBundleExtra("walkAroundCheckBundle").getInt("activity")];
    
        
    
        // In read-only mode an attempt that no longer exists is not shown; the screen is left
        // through onBackPressed.
        if(this.readOnly && DatabaseOpenDatabaseHelper.getDataBase(getApplicationContext()).getWalkAroundCheckAttemptFromWalkAroundCheckAttemptLocalID(walkAroundCheckAttemptLocalID) == null)
        {
          onBackPressed();
        }
        else
        {
      
          // This order is required: this call sets the attempt, assigned question, question input
          // and string map, which populate reads; declareFields creates the views and loads the
          // images, which updateFields and the fab check below use.
          setWalkAroundCheckAnswerQuestionValues(walkAroundCheckAttemptLocalID, walkAroundCheckAssignedQuestionsID, readOnly, autoRun);
      
          walkAroundCheckAnswer_Input = populateWalkAroundCheckAnswers_Input();
      
      
          declareFields();

          updateFields();
        }
      }
  
      //Find out if we have any images
      if(walkAroundCheckAttempt.getStatus().equals(ENUM_WALKAROUNDCHECK_STATUS.COMPLETED.getValue()) && (!listOfWAC_QUESTION_ASSOCIATED_IMAGEs.isEmpty()))
      {
        final WalkAroundCheckAnswerQuestionInputActivity activity = this;
        // The image viewer is offered only for a completed attempt that has at least one
        // associated image; otherwise the fab is hidden and made unclickable.
        fab.setOnClickListener(new View.OnClickListener()
        {
          @Override
          public void onClick(View view)
          {
            Navigation.getNavigation(activity).toWalkAroundCheckViewImages(activity,walkAroundCheckAttempt,autoRun,readOnly,enumActivity,walkAroundCheckAssignedQuestion);


          }
        });
      }
      else
      {
        fab.setVisibility(View.INVISIBLE);
        fab.setClickable(false);


      }
  
  
    }
    catch(Exception e)
    {
      // Any failure in loading or wiring is only logged, so the screen stays as far as it was
      // built.
      CustomAppLogging.e(getClass().getName()," updateWalkAroundCheckSpinner() ",e);
  
    }
  
  }
  
  @Override
  public void onPause()
  {
    super.onPause();
    try
    {
      // unregisterReceiver drops all three registrations made in onResume at once, so a pause
      // and resume does not register them twice. It throws IllegalArgumentException when the
      // receiver is not registered, and that is only logged.
      unregisterReceiver(broadcastReceiver);
    }
    catch(IllegalArgumentException e)
    {
      CustomAppLogging.e(getClass().getName()," onPause() ",e);
    }
    
  }
  private BroadcastReceiver broadcastReceiver = new BroadcastReceiver()
  {
    @Override
    public void onReceive(Context context, Intent intent)
    {
      String action = intent.getAction();
      if (action.equalsIgnoreCase(ConnectivityManager.CONNECTIVITY_ACTION))
      {
        // isInitialStickyBroadcast is true for the connectivity state delivered at once on
        // registration, so a resume alone does not start a sync; only a later change to a
        // connected state does.
        if (!isInitialStickyBroadcast() && Connectivity.isConnected(WalkAroundCheckAnswerQuestionInputActivity.this))
        {
          Intent syncIntent = new Intent(WalkAroundCheckAnswerQuestionInputActivity.this, SyncService.class);
          // The extra names the task for SyncService, here the walk-around check sync.
          syncIntent.putExtra("ie.priralio.moveitmobileandroid.ENUM_SYNC_TASK", ENUM_SYNC_TASK.SYNC_WALK_AROUND_CHECK.getValue());
          startService(syncIntent);
        }
      }
      else
      {
        if (action.equals("ie.priralio.moveitmobileandroid.BROADCAST_SYNC_ACTION"))
        {
          // Nothing to do on a sync broadcast
        }
        else if (action.equals("ie.priralio.moveitmobileandroid.BROADCAST_LOGOFF"))
        {
          // The application context is used here, not the activity.
          Navigation.getNavigation(getApplicationContext()).toLoginActivity(getApplicationContext());
        }
        
      }
    }
  };
  
  /**
   * Marks the question as done before leaving, so onBackPressed only finishes this screen and does
   * not open the create activity.
   */
  private void questionAnsweredCorrectly()
  {
    questionAnswered = true;
    onBackPressed();
  }
  
  @Override
  public void onBackPressed()
  {
    // A plain back press, with no answer accepted, explicitly opens the create activity for the
    // attempt; questionAnswered is passed in as false.
    if(!questionAnswered)
    {
      Navigation.getNavigation(getApplicationContext()).toWalkAroundCheckCreateActivity(this,walkAroundCheckAttempt,questionAnswered,readOnly,enumActivity,true,"");
    }
    super.onBackPressed();
    // finish is called after super.onBackPressed, so the activity ends either way.
    finish();
  }
  
  /**
   * Looks up the views, sets the answer field's input type, shows a stored answer for a completed
   * attempt and sets up the buttons. It also loads the associated images and adds their count to
   * the picture and gallery button labels. SQLException from the answer lookup reaches onResume's
   * catch; a failed image query gives an empty list.
   */
  private void declareFields() throws SQLException
  {
    CustomAppLogging.i(getClass().getName(), getClass().getName() + " declareFields() ");
    textViewWalkAroundCheckAnswerQuestionTitle = (TextView) findViewById(R.id.tvWalkAroundCheckAnswerQuestioninputTitle);
    textViewWalkAroundCheckAnswerQuestionMessage = (TextView) findViewById(R.id.tvWalkAroundCheckAnswerQuestioninputMessage);
    editViewWalkAroundCheckAnswerQuestion = (EditText) findViewById(R.id.etWalkAroundCheckAnswerQuestioninputMessage);
    buttonWalkAroundCheckAnswerQuestionPositive = (Button) findViewById(R.id.btnWalkAroundCheckAnswerQuestionInputPositive);
    buttonWalkAroundCheckAnswerQuestionTakePicture = (Button) findViewById(R.id.btnWalkAroundCheckAnswerQuestionInputTakePicture);
    buttonWalkAroundCheckAnswerQuestionAttachFromGallery = (Button) findViewById(R.id.btnWalkAroundCheckAnswerQuestionAttachFromGallery);
  
    // The question stores its input type as an ordinal of ENUM_ANDROID_INPUT_TYPE, which
    // CommonMethods turns into an Android InputType value.
    ENUM_ANDROID_INPUT_TYPE enumAndroidInputType =  ENUM_ANDROID_INPUT_TYPE.values()[walkAroundCheckQuestion_Input.getAndroidInputType().intValue()];
    
    int inputType = CommonMethods.returnInputTypeFromENUM_ANDROID_INPUT_TYPE(enumAndroidInputType);
    editViewWalkAroundCheckAnswerQuestion.setInputType(inputType);
    
    if(walkAroundCheckAttempt.getStatus().equals(ENUM_WALKAROUNDCHECK_STATUS.COMPLETED.getValue()))
    {
      // For a completed attempt the stored answer is read again here, replacing the one onResume
      // built.
      walkAroundCheckAnswer_Input = DatabaseOpenDatabaseHelper.getDataBase(getApplicationContext()).getWalkAroundCheckAnswers_InputFromAttemptAndAssignedQuestion(walkAroundCheckAttempt,walkAroundCheckAssignedQuestion);
      if(walkAroundCheckAnswer_Input == null)
      {
        CustomAppLogging.i(getClass().getName(), getClass().getName() + " walkAroundCheckInputAnswer == null ");
        // A completed attempt with no stored answer for this question has nothing to show, so the
        // screen leaves at once through the answered path and the create activity is not opened.
        questionAnsweredCorrectly();
      }
      else
      {
        editViewWalkAroundCheckAnswerQuestion.setText(walkAroundCheckAnswer_Input.getAnswer());
      }
    }
    
  
    if(walkAroundCheckAttempt.getStatus().equals(ENUM_WALKAROUNDCHECK_STATUS.COMPLETED.getValue()))
    {
      editViewWalkAroundCheckAnswerQuestion.setEnabled(false);
    }
    
    
    // Each edit re-checks the positive button when input is required; setText in updateFields also
    // fires this watcher, so a stored non-empty answer turns the button back on.
    editViewWalkAroundCheckAnswerQuestion.addTextChangedListener(new TextWatcher()
    {
      
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count)
      {
        // Here the required flag is compared with ENUM_REQUIRED_OPTION.REQUIRED; when it does not
        // match, the button is left as it is.
        if(walkAroundCheckQuestion_Input.getRequiredInputIfPositive().intValue() == ENUM_REQUIRED_OPTION.REQUIRED.getValue())
        {
          if(editViewWalkAroundCheckAnswerQuestion.getText().length() > 0)
          {
            buttonWalkAroundCheckAnswerQuestionPositive.setEnabled(true);
          }
          else
          {
            buttonWalkAroundCheckAnswerQuestionPositive.setEnabled(false);
  
          }
        }
      }
      
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after)
      {
      
      }
      
      @Override
      public void afterTextChanged(Editable s)
      {
      
      }
    });
    
    final Context context = getApplicationContext();
    // Only an attempt that is not completed gets the save logic; for a completed one the positive
    // button has no listener, and updateFields hides it.
    if(!walkAroundCheckAttempt.getStatus().equals(ENUM_WALKAROUNDCHECK_STATUS.COMPLETED.getValue()))
    {
      if(walkAroundCheckQuestion_Input.getRequiredInputIfPositive().intValue() == ENUM_REQUIRED_OPTION.REQUIRED.getValue())
      {
        // When input is required the button starts disabled and is enabled only if the field
        // already holds text, for example text the system restored into the view.
        buttonWalkAroundCheckAnswerQuestionPositive.setEnabled(false);
    
        if((editViewWalkAroundCheckAnswerQuestion != null))
        {
          String input  = editViewWalkAroundCheckAnswerQuestion.getText().toString();
      
          if(!input.isEmpty())
          {
            buttonWalkAroundCheckAnswerQuestionPositive.setEnabled(true);
          }
        }
    
      }
      
      buttonWalkAroundCheckAnswerQuestionPositive.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View v)
        {
          // Starts from the stored answer if there is one, so a second press overwrites the
          // earlier answer and does not create a new one.
          walkAroundCheckAnswer_Input = populateWalkAroundCheckAnswers_Input();
    
    
          walkAroundCheckAnswer_Input.setAnswer(editViewWalkAroundCheckAnswerQuestion.getText().toString());
          walkAroundCheckAnswer_Input.setStoredEventtime(CommonMethods.getCurrentUTCTimeStamp());
          walkAroundCheckAnswer_Input.setLastModified(CommonMethods.getCurrentUTCTimeStamp());
    
          // Grading: an empty expected answer accepts any text. Otherwise the typed text must
          // match ignoring case: expected "Yes" with typed "yes" gives no issue, and typed "No"
          // sets both answer_incorrect and issuefound to TRUE.
          if (walkAroundCheckQuestion_Input.getExpectedAnswer().isEmpty())
          {
            walkAroundCheckAnswer_Input.setAnswer_incorrect(ENUM_BOOLEAN.FALSE.getValue());
            walkAroundCheckAnswer_Input.setIssuefound(ENUM_BOOLEAN.FALSE.getValue());
          }
          else if (walkAroundCheckQuestion_Input.getExpectedAnswer().toLowerCase().equals(editViewWalkAroundCheckAnswerQuestion.getText().toString().toLowerCase()))
          {
      
            walkAroundCheckAnswer_Input.setAnswer_incorrect(ENUM_BOOLEAN.FALSE.getValue());
            walkAroundCheckAnswer_Input.setIssuefound(ENUM_BOOLEAN.FALSE.getValue());
      
          }
          else
          {
            walkAroundCheckAnswer_Input.setAnswer_incorrect(ENUM_BOOLEAN.TRUE.getValue());
            walkAroundCheckAnswer_Input.setIssuefound(ENUM_BOOLEAN.TRUE.getValue());
      
          }
    
          // A photo is demanded when the question requires one and either the answer raised an
          // issue or there is no expected answer to check. With no associated image yet, only a
          // toast is shown and nothing is saved.
          if(((walkAroundCheckAnswer_Input.getIssuefound().equals(ENUM_BOOLEAN.TRUE.getValue()) && (walkAroundCheckQuestion_Input.getRequiredPhotoIfPositive().equals(ENUM_BOOLEAN.TRUE.getValue())))
              || ((walkAroundCheckQuestion_Input.getExpectedAnswer().isEmpty()) && (walkAroundCheckQuestion_Input.getRequiredPhotoIfPositive().equals(ENUM_BOOLEAN.TRUE.getValue()))))
              && (listOfWAC_QUESTION_ASSOCIATED_IMAGEs.isEmpty()))
          {
            Toast.makeText(context, getString(R.string.incorrectAnswerYouAreRequiredToTakeAPicture), Toast.LENGTH_SHORT).show();
      
          }
          else
          {
            try
            {
              // A flagged answer whose note is required is not saved here; the dialog saves it
              // with its note. Any other flagged answer is already saved, and the dialog only adds
              // the note and then leaves the screen.
              WalkAroundCheckAnswer_Input storedwalkAroundCheckAnswers_input = (walkAroundCheckAnswer_Input.getIssuefound().equals(ENUM_BOOLEAN.TRUE.getValue()) && walkAroundCheckQuestion_Input.getRequiredInputIfPositive().equals(ENUM_BOOLEAN.TRUE.getValue())) ? walkAroundCheckAnswer_Input : DatabaseOpenDatabaseHelper.getDataBase(context).saveWalkAroundCheckAnswer_Input(walkAroundCheckAnswer_Input);
              populateWalkAroundCheckAnswers_Input();
        
              // The issue flag is read from the object the save returned; no issue ends the
              // screen, and an issue opens the note dialog.
              if(storedwalkAroundCheckAnswers_input.getIssuefound().equals(ENUM_BOOLEAN.FALSE.getValue()))
              {
                questionAnsweredCorrectly();
              }
              else
              {
                callAlertDialog(storedwalkAroundCheckAnswers_input);
              }
            }
            catch(SQLException e)
            {
              // A failed save is only logged and the user stays on the question.
              CustomAppLogging.e(getClass().getName()," buttonWalkAroundCheckAnswerQuestionPositive onClick() ",e);
            }
          }
        }
      });
    }
  
    buttonWalkAroundCheckAnswerQuestionTakePicture.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        // Each image screen gets the attempt, the flags, the assigned question and the question's
        // tag. When this screen resumes, onResume reloads the image list, so new images count for
        // the photo rule and the labels.
        ActivateCamera();
      }
    });
  
  
    buttonWalkAroundCheckAnswerQuestionAttachFromGallery.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        OpenGallery();
      }
    });
  
  
    StringBuffer buttonText = new StringBuffer().append(getResources().getString(R.string.takePicture));
    try
    {
      // Images are matched by attempt, assigned question and image type; a query error is logged
      // and treated as no images, so the isEmpty checks here and in onResume do not fail.
      listOfWAC_QUESTION_ASSOCIATED_IMAGEs = DatabaseOpenDatabaseHelper.getDataBase(getApplicationContext()).getImagesByWalkaroundAttemptIDAndWalkaroundAssignedQuestionID(walkAroundCheckAttempt,walkAroundCheckAssignedQuestion,ENUM_IMAGE_TYPE.WAC_QUESTION_ASSOCIATED_IMAGE.getValue());
    }
    catch(SQLException e)
    {
      CustomAppLogging.e(getClass().getName()," declareFields() ",e);
      listOfWAC_QUESTION_ASSOCIATED_IMAGEs = new ArrayList<>();
    }
  
    if(!listOfWAC_QUESTION_ASSOCIATED_IMAGEs.isEmpty())
    {
      // The count is appended in parentheses: with two images the label becomes the takePicture
      // text followed by "(2)". The gallery button below gets the same count.
      buttonText = buttonText.append("("+listOfWAC_QUESTION_ASSOCIATED_IMAGEs.size()+")");
      buttonWalkAroundCheckAnswerQuestionTakePicture.setText(buttonText.toString());
    }
  
    StringBuffer buttonTextGallery = new StringBuffer().append(getResources().getString(R.string.AttachImage));
  
    if(!listOfWAC_QUESTION_ASSOCIATED_IMAGEs.isEmpty())
    {
      buttonTextGallery = buttonTextGallery.append("("+listOfWAC_QUESTION_ASSOCIATED_IMAGEs.size()+")");
      buttonWalkAroundCheckAnswerQuestionAttachFromGallery.setText(buttonTextGallery.toString());
    }
  
  
  }
  
  
  /**
   * Returns the stored answer, or a fresh unsaved one tied to the current user, attempt and
   * assigned question, with status IN_PROGRESS and NOT_SYNCED. When nothing is stored, a title,
   * message or positive string missing for the attempt's language is stored as "Error!!", the text
   * updateFields shows. A failed query is logged and treated as no stored answer.
   */
  private WalkAroundCheckAnswer_Input populateWalkAroundCheckAnswers_Input()
  {
    CustomAppLogging.i(getClass().getName(), getClass().getName() + " populateWalkAroundCheckAnswers_Input() ");
    WalkAroundCheckAnswer_Input storedwalkAroundCheckAnswers_input = null;
    try
    {
      storedwalkAroundCheckAnswers_input = DatabaseOpenDatabaseHelper.getDataBase(getApplicationContext()).getWalkAroundCheckAnswers_InputFromAttemptAndAssignedQuestion(walkAroundCheckAttempt,walkAroundCheckAssignedQuestion);
    }
    catch(SQLException e)
    {
      CustomAppLogging.e(getClass().getName()," populateWalkAroundCheckAnswers_Input() ",e);
    }
    if (storedwalkAroundCheckAnswers_input == null)
    {
      storedwalkAroundCheckAnswers_input = new WalkAroundCheckAnswer_Input();
      storedwalkAroundCheckAnswers_input.setId(DefaultValues.DEFAULT_LONG);
      storedwalkAroundCheckAnswers_input.setUser_id(user.getId());
      storedwalkAroundCheckAnswers_input.setCompany_id(user.getCompany_id());
      storedwalkAroundCheckAnswers_input.setStatus(ENUM_WALKAROUNDCHECK_STATUS.IN_PROGRESS.getValue());
      storedwalkAroundCheckAnswers_input.setSync(ENUM_SYNC_STATUS.NOT_SYNCED.getValue());
      storedwalkAroundCheckAnswers_input.setWalkAroundCheckAttempt_id(walkAroundCheckAttempt.getId());
      storedwalkAroundCheckAnswers_input.setWalkAroundCheckAttempt_localid(walkAroundCheckAttempt.getLocalid());
      // Uses the assigned question's question ID, the same ID
      // setWalkAroundCheckAnswerQuestionValues used to load walkAroundCheckQuestion_Input.
      storedwalkAroundCheckAnswers_input.setWalkAroundCheckQuestion_Input_id(walkAroundCheckAssignedQuestion.getWalkAroundCheckQuestionID());
    
      storedwalkAroundCheckAnswers_input.setWalkAroundCheckAssignedQuestion_id(walkAroundCheckAssignedQuestion.getId());
      storedwalkAroundCheckAnswers_input.setNotes("");
      storedwalkAroundCheckAnswers_input.setStringTextWalkAroundCheckQuestion_InputTitleValue(mapOfWalkAroundCheckStrings.get(walkAroundCheckQuestion_Input.getWalkAroundCheckStringParent_id_title()) != null ? mapOfWalkAroundCheckStrings.get(walkAroundCheckQuestion_Input.getWalkAroundCheckStringParent_id_title()).getText() : "Error!!");
      storedwalkAroundCheckAnswers_input.setStringTextWalkAroundCheckQuestion_InputMessageValue(mapOfWalkAroundCheckStrings.get(walkAroundCheckQuestion_Input.getWalkAroundCheckStringParent_id_message()) != null ? mapOfWalkAroundCheckStrings.get(walkAroundCheckQuestion_Input.getWalkAroundCheckStringParent_id_message()).getText() : "Error!!");
      storedwalkAroundCheckAnswers_input.setStringTextWalkAroundCheckQuestion_InputPositiveValue(mapOfWalkAroundCheckStrings.get(walkAroundCheckQuestion_Input.getWalkAroundCheckStringParent_id_positive()) != null ? mapOfWalkAroundCheckStrings.get(walkAroundCheckQuestion_Input.getWalkAroundCheckStringParent_id_positive()).getText() : "Error!!");
      storedwalkAroundCheckAnswers_input.setTag(walkAroundCheckQuestion_Input.getTag());
    
    
    }
  
  
  
    return storedwalkAroundCheckAnswers_input;
  }
  
  /**
   * Loads the attempt by local ID, the assigned question by ID and then its input question, and
   * copies the language-specific strings into a new HashMap. A question that is not of INPUT type
   * is only logged and still loaded. SQLException goes up to onResume.
   */
  private void setWalkAroundCheckAnswerQuestionValues(long walkAroundCheckAttemptLocalID, long walkAroundCheckAssignedQuestionsID, boolean walkAroundCheckAnswerQuestionsReadonly, boolean walkAroundCheckAnswerQuestionsAutorun) throws SQLException
  {
    CustomAppLogging.i(getClass().getName(), getClass().getName() + " setWalkAroundCheckAnswerQuestionValues() walkAroundCheckAttemptLocalID["+walkAroundCheckAttemptLocalID+"]walkAroundCheckAssignedQuestionsID["+walkAroundCheckAssignedQuestionsID+"]readOnly["+walkAroundCheckAnswerQuestionsReadonly+"]autoRun["+walkAroundCheckAnswerQuestionsAutorun+"]");
  
  
  
    walkAroundCheckAttempt = DatabaseOpenDatabaseHelper.getDataBase(getApplicationContext()).getWalkAroundCheckAttemptFromWalkAroundCheckAttemptLocalID(walkAroundCheckAttemptLocalID);
  
    walkAroundCheckAssignedQuestion = DatabaseOpenDatabaseHelper.getDataBase(getApplicationContext()).getWalkAroundCheckAssignedQuestionFromWalkAroundCheckAssignedQuestionID(walkAroundCheckAssignedQuestionsID);
    if(!walkAroundCheckAssignedQuestion.getWalkAroundCheckQuestionType().equals(ENUM_WALKAROUNDCHECK_QUESTION_TYPE.INPUT.getValue()))
    {
      Log.e(getClass().getName(), "walkAroundCheckAssignedQuestion[" + walkAroundCheckAssignedQuestion.getId() + "] is not an inputquestion. It is a " + walkAroundCheckAssignedQuestion.getWalkAroundCheckQuestionType() + " type question");
    }
    walkAroundCheckQuestion_Input = DatabaseOpenDatabaseHelper.getDataBase(getApplicationContext()).getWalkAroundCheckQuestion_InputFromWalkAroundCheckQuestion_InputID(walkAroundCheckAssignedQuestion.getWalkAroundCheckQuestionID());
  
    this.readOnly = walkAroundCheckAnswerQuestionsReadonly;
    this.autoRun = walkAroundCheckAnswerQuestionsAutorun;
    
    // The strings are fetched for the attempt's language, so the same question can show different
    // text in different attempts.
    mapOfWalkAroundCheckStrings = new HashMap<Long, WalkAroundCheckString>(DatabaseOpenDatabaseHelper.getDataBase(getApplicationContext()).getMapOfWalkAroundCheckStringsForWalkAroundCheckQuestion(walkAroundCheckQuestion_Input,
                                                                                                                                                                                                                         walkAroundCheckAttempt.getLanguage()));
  
  }
  
  
  
  /**
   * Fills the title, message, positive button label and stored answer, and makes the screen
   * view-only for a completed attempt. It must run after declareFields, because it writes to the
   * views that method looks up.
   */
  private void updateFields()
  {
    CustomAppLogging.i(getClass().getName(), getClass().getName() + " updateFields() ");
  
  
  
  
  
    // A string missing for the attempt's language (mapped to null) shows "Error!!" rather than failing.
    String title = (mapOfWalkAroundCheckStrings.get(walkAroundCheckQuestion_Input.getWalkAroundCheckStringParent_id_title()) != null ? mapOfWalkAroundCheckStrings.get(walkAroundCheckQuestion_Input.getWalkAroundCheckStringParent_id_title()).getText():"Error!!");
   String message = (mapOfWalkAroundCheckStrings.get(walkAroundCheckQuestion_Input.getWalkAroundCheckStringParent_id_message()) != null ? mapOfWalkAroundCheckStrings.get(walkAroundCheckQuestion_Input.getWalkAroundCheckStringParent_id_message()).getText():"Error!!");
   String positive = (mapOfWalkAroundCheckStrings.get(walkAroundCheckQuestion_Input.getWalkAroundCheckStringParent_id_positive()) != null ? mapOfWalkAroundCheckStrings.get(walkAroundCheckQuestion_Input.getWalkAroundCheckStringParent_id_positive()).getText():"Error!!");
  
    textViewWalkAroundCheckAnswerQuestionTitle.setText(title);
    textViewWalkAroundCheckAnswerQuestionMessage.setText(message);
    buttonWalkAroundCheckAnswerQuestionPositive.setText(positive);
  
    if(walkAroundCheckAnswer_Input != null)
    {
      // A stored answer with no text leaves the field as it is.
      if(walkAroundCheckAnswer_Input.getAnswer() != null)
      {
        editViewWalkAroundCheckAnswerQuestion.setText(walkAroundCheckAnswer_Input.getAnswer());
      }
    }
    //If the WalkAroundCheckAttempt is completed, the Answer cannot be changed
    if(walkAroundCheckAttempt.getStatus().equals(ENUM_WALKAROUNDCHECK_STATUS.COMPLETED.getValue()))
    {
      buttonWalkAroundCheckAnswerQuestionTakePicture.setVisibility(View.INVISIBLE);
      buttonWalkAroundCheckAnswerQuestionTakePicture.setClickable(false);
      buttonWalkAroundCheckAnswerQuestionAttachFromGallery.setVisibility(View.INVISIBLE);
      buttonWalkAroundCheckAnswerQuestionAttachFromGallery.setClickable(false);
      buttonWalkAroundCheckAnswerQuestionPositive.setVisibility(View.INVISIBLE);
      buttonWalkAroundCheckAnswerQuestionPositive.setClickable(false);
      editViewWalkAroundCheckAnswerQuestion.setEnabled(false);
      editViewWalkAroundCheckAnswerQuestion.setClickable(false);
  
      // The edit field is disabled, so the soft keyboard is kept hidden as well.
      getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
  
  
    }
  }
  
  
  private void ActivateCamera()
  {
    Navigation.getNavigation(getApplicationContext()).toWalkAroundCheckCamera(this,walkAroundCheckAttempt,autoRun,readOnly,enumActivity,walkAroundCheckAssignedQuestion,walkAroundCheckQuestion_Input.getTag());
  }
  
  
  private void OpenGallery()
  {
    Navigation.getNavigation(getApplicationContext()).toWalkAroundCheckGallery(this,walkAroundCheckAttempt,autoRun,readOnly,enumActivity,walkAroundCheckAssignedQuestion,walkAroundCheckQuestion_Input.getTag());
  }
  
  
  /**
   * Opens a dialog that cannot be dismissed by tapping outside it and asks why the answer was
   * flagged. It gets either the already-saved answer or the unsaved one whose note is required.
   */
  private void callAlertDialog(final WalkAroundCheckAnswer_Input storedwalkAroundCheckAnswers_input)
  {
    AlertDialog.Builder builderInner = new AlertDialog.Builder(this);
    final Context context = getApplicationContext();
    builderInner.setTitle(getString(R.string.answerIncorrectwhy)).setCancelable(false);
  
    // The note is typed into a single-line text field placed in the dialog's view.
    final EditText input = new EditText(this);
    input.setInputType(InputType.TYPE_CLASS_TEXT);
    builderInner.setView(input);
  
    // add the buttons
    builderInner.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener()
    {
      @Override
      public void onClick(DialogInterface dialog, int which)
      {
        //if required and not jus empty string or not required at all
      
      
        String storedComment = input.getText().toString();
      
        // The note is accepted when input is required and the note is not empty, or when the
        // required-input flag is FALSE. A flag holding any other value is always refused.
        if(((walkAroundCheckQuestion_Input.getRequiredInputIfPositive().equals(ENUM_BOOLEAN.TRUE.getValue())) && (!storedComment.isEmpty())) || (walkAroundCheckQuestion_Input.getRequiredInputIfPositive().equals(ENUM_BOOLEAN.FALSE.getValue())))
        {
          storedwalkAroundCheckAnswers_input.setNotes(storedComment);
          try
          {
            // Saving here covers both cases: it stores a required-note answer for the first time,
            // or updates an already-saved answer with its note. Success leaves the screen.
            DatabaseOpenDatabaseHelper.getDataBase(context).saveWalkAroundCheckAnswer_Input(storedwalkAroundCheckAnswers_input);
            questionAnsweredCorrectly();
          }
          catch(Exception e)
          {
            // A failed save is only logged; questionAnsweredCorrectly is skipped, so the screen
            // stays open.
            CustomAppLogging.e(getClass().getName()," callAlertDialog() setPositiveButton() ",e);
          }
        }
        else
        {
          // The dialog still closes after this button, so the user stays on the question; a
          // required note was not given, so nothing is saved.
          Toast.makeText(context, getString(R.string.incorrectAnswerYouAreRequiredToEnterInAValue), Toast.LENGTH_SHORT).show();
        }
      }
    });
    builderInner.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener()
    {
      @Override
      public void onClick(DialogInterface dialog, int which)
      {
        // Cancelling leaves the activity open. A flagged answer is kept saved with empty notes only
        // when no note is required.
        dialog.cancel();
      }
    });
    builderInner.show();
  
  }
  /**
   * The three checks are separate ifs, but item IDs are distinct, so each tap runs at most one
   * action.
   */
  @Override
  public boolean onNavigationItemSelected(@NonNull MenuItem item)
  {
    int id = item.getItemId();
  
    if (id == R.id.navigationWalkAroundCheck)
    {
      Navigation.getNavigation(getApplicationContext()).toWalkAroundCheckActivity(this);
    }
    if (id == R.id.navigationLogOff)
    {
      Navigation.getNavigation(getApplicationContext()).navigationLogOffPressed(getApplicationContext());
    }
  
  
    if (id == R.id.navigationCallOffice)
    {
      Navigation.getNavigation(getApplicationContext()).navigationCallOfficePressed(this,user);
    }
  
    // Returning false tells NavigationView not to show the tapped item as selected.
    return false;
  }
}
